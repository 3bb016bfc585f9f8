package imaging

import android.graphics.Bitmap
import android.graphics.Matrix

/** The picture mirrored, as the asana shows for the other leg. */
fun applyEffect(bitmap: Bitmap): Bitmap =
    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { preScale(-1f, 1f) }, false)
