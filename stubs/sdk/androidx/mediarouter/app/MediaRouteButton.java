/* Stand-in for AndroidX MediaRouter's MediaRouteButton (androidx.mediarouter is not served): the cast button the
 * player shows. It is a plain view; with no cast device here it offers nothing. */
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaRouteButton extends View {
    private boolean alwaysVisible;

    public MediaRouteButton(Context context) { this(context, null); }

    public MediaRouteButton(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Shown even when no route (device) is found. */
    public void setAlwaysVisible(boolean alwaysVisible) {
        this.alwaysVisible = alwaysVisible;
        if (alwaysVisible) setVisibility(VISIBLE);
    }

    public boolean isAlwaysVisible() { return alwaysVisible; }
}
