package d;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** R8's name for ViewBindings.findChildViewById, as the challenge details' binding calls it. */
public final class g_2 {
    private g_2() {
    }

    public static View a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
