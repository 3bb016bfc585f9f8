/*
 * Converts pixels to dp with the system density, so 48px at density 3.0 gives 16.
 */
package dimension

import android.content.res.Resources
import kotlin.math.roundToInt

object DimensionUtils {
    fun pxToDp(px: Float): Int = (px / Resources.getSystem().displayMetrics.density).roundToInt()
}
