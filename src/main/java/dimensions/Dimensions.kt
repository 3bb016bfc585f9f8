/*
 * Converts dp to pixels with this context's density and rounds the result, so 10dp at density 2.75
 * gives 28.
 */
package dimensions

import android.content.Context
import kotlin.math.roundToInt

fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

@Suppress("DEPRECATION")
fun Context.scaledDensity(): Float = resources.displayMetrics.scaledDensity
