/*
 * Draws a filled square centred where the base span puts the bullet, with side 2 × radius. The
 * bullet's text is then written in the middle of the square with a paint of its own, so the base
 * span's colour change affects only the square.
 */
package spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import span.IconBulletSpan

/** A square bullet with [bullet]'s text (an advice's number) written in it. */
class SquareBullet(gap: Int, color: Int, radius: Int, private val bullet: BulletText) : IconBulletSpan(gap, color, radius) {

    /**
     * The look of the text inside the square, kept apart from the square's colour.
     */
    class BulletText(val text: String, val textColor: Int, val textSize: Float, val typeface: Typeface)

    override fun drawBullet(canvas: Canvas, paint: Paint, centerX: Float, centerY: Float) {
        canvas.drawRect(centerX - radius, centerY - radius, centerX + radius, centerY + radius, paint)
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bullet.textColor
            textSize = bullet.textSize
            typeface = bullet.typeface
            textAlign = Paint.Align.CENTER
        }
        /**
         * Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
         * until the glyphs' middle sits on centerY.
         */
        canvas.drawText(bullet.text, centerX, centerY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }
}
