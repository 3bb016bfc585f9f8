/*
 * After the first layout change of the view it watches, unregisters itself and copies that view's
 * height to the banner message's minimum height, so it runs once.
 */
package app.ui.message

import android.view.View

class MinHeightListener(val banner: ErrorBanner) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        banner.messageLayout.minHeight = view.height
    }
}
