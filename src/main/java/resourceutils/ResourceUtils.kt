/*
 * Loads a drawable by resource id through the view's context, just as View.getDrawable in
 * presentation.ui does.
 */
package resourceutils

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun View.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
