package utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The field's text now and after each change, while collected. */
fun EditText.textChanges(): Flow<CharSequence?> = callbackFlow {
    val watcher = SimpleTextWatcher { trySend(it) }
    trySend(text)
    addTextChangedListener(watcher)
    awaitClose { removeTextChangedListener(watcher) }
}

/** Tells [onTextChanged] the text after each change. */
class SimpleTextWatcher(private val onTextChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(text: Editable?) = onTextChanged(text.toString())
}

fun View.setVisible(visible: Boolean) {
    isVisible = visible
}

/** How long a search field's text stays unchanged before it is searched for. */
const val SEARCH_DEBOUNCE_MILLIS = 300L
