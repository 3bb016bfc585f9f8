/*
 * Resolves a colour and a tinted search icon through the view's context; the icon is mutated
 * before tinting so other uses of ic_search keep their own look.
 */
package res

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.welmetor.yogaclub.R

/**
 * Returns the resolved ARGB colour value, not the resource id.
 */
@ColorInt
fun View.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

/** The search field's icon in [color]. */
fun View.getDrawableCompat(@ColorInt color: Int): Drawable? =
    ContextCompat.getDrawable(context, R.drawable.ic_search)?.mutate()?.apply { setTint(color) }
