/*
 * Looks up a drawable resource with the view's own context, so it follows that context's theme.
 */
package presentation.ui

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun View.getDrawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)
