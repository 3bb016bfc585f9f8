/*
 * Cleans up an ErrorBanner once its animation stops, whether cancelled or finished. It removes the
 * message view from its container, drops the pending hide callback and clears isShowing, so
 * showError can run again.
 */
package app.ui.message

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class DismissListener(val banner: ErrorBanner) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        banner.container?.removeView(banner.messageLayout)
        banner.handler.removeCallbacks(banner.hideRunnable)
        banner.isShowing = false
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        banner.container?.removeView(banner.messageLayout)
        banner.handler.removeCallbacks(banner.hideRunnable)
        banner.isShowing = false
    }
}
