package app.ui.utils

import kotlin.math.roundToInt

/** A size in pixels, as the whole number of pixels a span draws with. */
val Float.dp: Int get() = roundToInt()
