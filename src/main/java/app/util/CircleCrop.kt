/*
 * Cuts a bitmap into a circle: it makes a square ARGB_8888 bitmap as wide as the shorter side and
 * fills a circle on it with a shader that draws the source.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

/** The picture cut to the circle inside it. */
fun Bitmap.circleCrop(): Bitmap {
    // For a 300×200 source, size is 200, and the circle of radius 100 is centred at (100, 100) in
    // the source's own coordinates.
    val size = minOf(width, height)
    val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(this@circleCrop, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
    Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint)
    return output
}
