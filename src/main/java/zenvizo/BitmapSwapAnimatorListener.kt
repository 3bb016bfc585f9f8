/*
 * Chains two animations: when the listened animation ends, imgAsana gets the stored bitmap and the
 * held animator starts.
 */
package zenvizo

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import app.ui.binding.FragmentZenviZoBinding

class BitmapSwapAnimatorListener(
    private val binding: FragmentZenviZoBinding,
    private val bitmap: Bitmap?,
    private val animator: ObjectAnimator
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        binding.imgAsana.setImageBitmap(bitmap)
        // this.animator is the held animator, not the ended one passed in.
        this.animator.start()
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
