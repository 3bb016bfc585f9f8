package utils

import android.app.Activity
import android.view.View
import androidx.core.view.isVisible

/** The width of the activity's window in pixels. */
fun Activity.getScreenWidth(): Int = resources.displayMetrics.widthPixels

/** Shows or hides the view, fading it over [durationMillis]. */
fun View.setVisibleAnimated(visible: Boolean, durationMillis: Long) {
    animate().cancel()
    if (visible) {
        alpha = 0f
        isVisible = true
        animate().alpha(1f).setDuration(durationMillis).start()
    } else {
        animate().alpha(0f).setDuration(durationMillis).withEndAction { isVisible = false }.start()
    }
}

/** Shows the view set up by [block] with [value], or hides it when there is none. */
fun <V : View, T> V.showIfNotNull(value: T?, block: V.(T) -> Unit) {
    isVisible = value != null
    if (value != null) block(value)
}
