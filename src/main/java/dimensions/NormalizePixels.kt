package dimensions

import kotlin.math.round

/** A length in pixels rounded to whole pixels. */
fun Float.normalizePixels(): Float = round(this)
