package drawables

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/** The thin line drawn between a list's rows. */
fun View.getDivider(): Drawable = GradientDrawable().apply {
    setColor(0x1F000000)
    setSize(0, (resources.displayMetrics.density).toInt().coerceAtLeast(1))
}
