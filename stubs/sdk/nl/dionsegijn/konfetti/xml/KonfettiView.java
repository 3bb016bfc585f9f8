// Stand-in for Konfetti's KonfettiView (nl.dionsegijn:konfetti-xml needs konfetti-core, which is not served here):
// the confetti layer of the notifications dialog, drawn as a plain, empty view.
package nl.dionsegijn.konfetti.xml;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class KonfettiView extends View {
    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
