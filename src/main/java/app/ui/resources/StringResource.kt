package app.ui.resources

import android.content.Context
import androidx.annotation.StringRes

/** A text given either as a string or as a string resource. */
data class StringResource(val text: String?, @StringRes val resId: Int) {
    constructor(text: String) : this(text, 0)
    constructor(@StringRes resId: Int) : this(null, resId)

    fun get(context: Context): String = text ?: context.getString(resId)
}
