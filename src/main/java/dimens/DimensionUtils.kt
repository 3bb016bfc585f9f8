/*
 * Rounds a float to the nearest Int, with ties going up, so 2.5 gives 3.
 */
package dimens

import kotlin.math.roundToInt

object DimensionUtils {
    fun round(value: Float): Int = value.roundToInt()
}
