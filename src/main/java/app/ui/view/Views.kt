package app.ui.view

import android.view.View
import android.widget.TextView
import utils.setDebouncedClickListener

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Runs [click] on a click, ignoring clicks within [clickDebounceInterval] ms of the last one. */
fun View.clickWithDebounce(clickDebounceInterval: Long, click: (View) -> Unit) =
    setDebouncedClickListener({ click(this) }, clickDebounceInterval)

/** A text whose marked-up parts the app makes clickable; here it is shown as it is. */
class TextClickSpan(val text: CharSequence?)

/** Shows [text] with the clickable parts of [span]. */
fun TextView.setText(text: CharSequence?, span: TextClickSpan) {
    this.text = span.text ?: text
}
