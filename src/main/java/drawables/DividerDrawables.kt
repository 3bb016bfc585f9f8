package drawables

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat

object DividerDrawables {
    /** The drawable [drawableRes] in [view]'s theme (a fresh, mutable one). */
    fun getDrawable(view: View, drawableRes: Int): Drawable? = ContextCompat.getDrawable(view.context, drawableRes)?.mutate()
}
