package app.util

import kotlin.math.roundToInt

/** A size already in pixels (as from Resources.getDimension), as whole pixels. */
fun Float.toPx(): Int = roundToInt()
