/*
 * Draws a horizontal bar made of coloured rounded segments, one for each entry of progressValues,
 * with each segment's length proportional to max. Assigning progressValues, colorValues or max
 * stores the value and requests a redraw. Colours are matched to progress values by index, and
 * black is used when no colour exists at that index. onMeasure falls back to a small default
 * height when the parent does not fix one.
 */
package com.welmetor.yogaclub.feature.main.common.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.max
import kotlin.math.min
import utils.dpToPx

class MultiColorProgressBar(context: Context, attrs: AttributeSet? = null) : View(context, attrs, 0) {

    private companion object {
        private const val DEFAULT_HEIGHT_IN_DP = 4
    }

    private val defaultColor = ContextCompat.getColor(context, android.R.color.black)
    private val defaultHeight = dpToPx(context, DEFAULT_HEIGHT_IN_DP)

    private val paint = Paint().apply {
        color = defaultColor
    }

    /**
     * Reused on every draw; getClipBounds refills it, so onDraw creates no new Rect.
     */
    private val clipRect = Rect()

    var progressValues: List<Int> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    var colorValues: List<Int> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    var max: Int = 0
        set(value) {
            field = value
            invalidate()
        }



    // Segments are drawn from the right edge towards the left, each one overlapping the previous.
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.getClipBounds(clipRect)

        var right = clipRect.right - paddingEnd.toFloat()
        // Walks from the last value to the first, so index 0 ends up leftmost and is painted last,
        // on top.
        for (i in progressValues.size - 1 downTo 0) {
            paint.color = colorValues.getOrNull(i) ?: defaultColor
            val progress = progressValues[i]
            // Scales the value to the width inside the padding; for example, 200 px of content
            // with progress 30 and max 100 gives 60 px.
            val progressToPixels = ((width - paddingEnd - paddingStart) * progress).toFloat() / max
            val left = (right - progressToPixels).toFloat()
            val top = clipRect.top.toFloat()
            val bottom = clipRect.bottom.toFloat()
            val radius = (bottom - top) / 2 + top

            // Extends the segment left by twice the radius, never past x = 0. The segment drawn
            // next then covers this segment's rounded left end.
            canvas.drawRoundRect(max(left - 2 * radius, 0f), top, right, bottom, radius, radius, paint)
            right = left
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val ourHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                // The default height is used unless the parent allows less.
                min(heightSize, defaultHeight)
            }
            MeasureSpec.EXACTLY -> {
                MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY)
            }
            else -> {
                // With no height constraint, the default height is used.
                defaultHeight

            }
        }

        val ourWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                // The width takes the size from the spec and has no default of its own.
                widthSize
            }
            MeasureSpec.EXACTLY -> {
                MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY)
            }
            else -> {
                widthSize
            }
        }

        setMeasuredDimension(ourWidth, ourHeight)
    }

}
