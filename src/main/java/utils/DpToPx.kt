package utils

import android.content.Context
import kotlin.math.roundToInt

/** [dp] density-independent pixels in pixels on [context]'s screen. */
fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).roundToInt()

/** [dp] density-independent pixels in pixels on this context's screen. */
@JvmName("contextDpToPx")
fun Context.dpToPx(dp: Int): Int = dpToPx(this, dp)
