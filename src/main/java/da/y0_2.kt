package da

import android.view.View
import androidx.core.content.ContextCompat

/** The colour of the colour resource [colorRes] for the view (the first commit calls it by this obfuscated name). */
object y0_2 {
    fun a(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)
}
