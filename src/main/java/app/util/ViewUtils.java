/*
 * A static helper that finds a view by id among a root view's descendants, using the viewbinding
 * library.
 */
package app.util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static <T extends View> T findDescendantView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
