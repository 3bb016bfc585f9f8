/*
 * Shows a red error message that slides into its container, stays three seconds, then slides back
 * out. messageLayout and both animators must be assigned before showError runs, and with no
 * container it does nothing. The exit runs through hideRunnable, and isShowing is reset only
 * outside this class, as DismissListener does.
 */
package app.ui.message

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.welmetor.yogaclub.R

class ErrorBanner {
    var container: ViewGroup? = null
    lateinit var messageLayout: TextView

    fun showError(message: String) {
        val parent = this.container ?: return
        val color = ContextCompat.getColor(parent.context, R.color.colorSystemRed)
        // The parent check blocks a second show before doOnLayout has set isShowing.
        if (!this.isShowing && this.messageLayout.parent == null) {
            this.messageLayout.text = message
            this.messageLayout.setBackgroundColor(color)
            container?.addView(this.messageLayout)
            this.messageLayout.doOnLayout {
                // A 48-pixel-tall view animates from -48 to 0, and the exit reverses it.
                val height = -it.height.toFloat()
                this.startAnimator.setFloatValues(height, 0f)
                this.endAnimator.setFloatValues(0f, height)
                this.startAnimator.start()
                this.handler.postDelayed(hideRunnable, 3_000L)
                this.isShowing = true
            }
        }
    }

    companion object {

    }

    lateinit var startAnimator: ObjectAnimator

    lateinit var endAnimator: ObjectAnimator

    var isShowing = false

    val handler = Handler(Looper.getMainLooper())

    // Slides the banner back out once the display time has passed
    val hideRunnable = Runnable {
        this.endAnimator.start()
    }

    var cancelListener: CancelListener? = null

    var dismissListener: DismissListener? = null
}
