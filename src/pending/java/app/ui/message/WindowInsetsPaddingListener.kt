/*
 * Sets a view's top padding to the base top padding plus a value from the insets, keeping the
 * other three sides.
 */
package app.ui.message

import android.view.View
import insets.Padding
import n0.v_2

object WindowInsetsPaddingListener :  Function3<View, v_2, Padding, Unit> {
    override fun invoke(view: View, insets: v_2, padding: Padding) {
        val topPadding = padding.top + insets.f()
        view.setPadding(view.paddingLeft, topPadding, view.paddingRight, view.paddingBottom)
    }
}
