package app.util

import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import loading.StateViews
import loading.UiStateUtils

// The view helpers the challenge day's screen calls.

/** Shows or hides the view. */
fun View.setShown(shown: Boolean) {
    isVisible = shown
}

/** Fades the view out (or in) over [durationMillis]. */
fun View.fade(out: Boolean, durationMillis: Long) {
    if (!out) isVisible = true
    animate().alpha(if (out) 0f else 1f).setDuration(durationMillis).withEndAction { if (out) isVisible = false }.start()
}

/** Opens [url] in a browser; [onError] when no app can. */
fun Fragment.openUrlInBrowser(url: String, onError: () -> Unit) = JsonExceptions.openUrlInBrowser(this, url, onError)

/** Hands the toolbar's menu clicks to [handler]. */
fun Toolbar.setMenuClickHandler(handler: (MenuItem) -> Boolean) = setOnMenuItemClickListener { handler(it) }

object DividerDrawables {
    fun getColor(view: View, @ColorRes colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)
}

/** A screen's content views for its loading state (it has no separate placeholders). */
object LoadingViews {
    fun of(contentViews: List<View>): StateViews = UiStateUtils.create(contentViews)
}
