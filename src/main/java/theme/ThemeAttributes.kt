package theme

import android.content.Context
import android.util.TypedValue

/** The colour resource the theme gives the attribute [attr]. */
fun Context.resolveAttribute(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.resourceId
}
