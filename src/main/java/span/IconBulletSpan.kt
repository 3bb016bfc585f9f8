/*
 * Reserves a left margin as wide as the bullet plus the gap, and draws the bullet in it on the
 * span's first line only. Subclasses change the bullet's shape through drawBullet, while
 * drawLeadingMargin sets the colour and fill style around that call and restores them afterwards.
 */
package span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/** A bullet of [color] and [radius] before the first line of a paragraph, [gap] away from its text. */
open class IconBulletSpan(private val gap: Int, private val color: Int, protected val radius: Int) : LeadingMarginSpan {

    /**
     * The margin is the bullet's diameter plus the gap, e.g. radius 4 and gap 8 give 16 pixels. It
     * applies to every line, so wrapped lines stay aligned with the first.
     */
    override fun getLeadingMargin(first: Boolean): Int = 2 * radius + gap

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        // Only the line where this span starts gets a bullet; later lines of the paragraph keep
        // just the margin. The text must be Spanned for this cast.
        if ((text as Spanned).getSpanStart(this) != start) return
        // The paint is the one the layout draws the text with, so its colour and style are put
        // back after the bullet.
        val oldColor = paint.color
        val oldStyle = paint.style
        paint.color = color
        paint.style = Paint.Style.FILL
        // The centre lies one radius from x in the writing direction (dir is -1 for right-to-left)
        // and halfway down the line.
        drawBullet(canvas, paint, x + dir * radius.toFloat(), (top + bottom) / 2f)
        paint.color = oldColor
        paint.style = oldStyle
    }

    protected open fun drawBullet(canvas: Canvas, paint: Paint, centerX: Float, centerY: Float) {
        canvas.drawCircle(centerX, centerY, radius.toFloat(), paint)
    }
}
