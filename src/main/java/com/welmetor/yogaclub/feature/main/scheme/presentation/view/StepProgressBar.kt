/*
 * Draws a horizontal line across the middle of the view, filled from the left edge in proportion
 * to progress/max. A dot marks each marker position on the same scale. Changing max, progress or
 * markers redraws at once.
 */
package com.welmetor.yogaclub.feature.main.scheme.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The lesson's progress, [progress] of [max], with a marker where each asana ends. */
class StepProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var max = 100
        set(value) {
            field = value
            invalidate()
        }

    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Markers are in progress units and can only be replaced through setMarkers, which also
     * redraws.
     */
    var markers: List<Int> = emptyList()
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f }

    fun setMarkers(markers: List<Int>) {
        this.markers = markers
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // A max of 0 or less draws nothing and avoids the division below.
        if (max <= 0) return
        val y = height / 2f
        // For example, width 300, max 100 and progress 50 end the line at x = 150.
        canvas.drawLine(0f, y, width * progress.toFloat() / max, y, paint)
        // A marker at 20 on that scale sits at x = 60. Markers are not clamped, so a marker beyond
        // max lands outside the view.
        markers.forEach { canvas.drawCircle(width * it.toFloat() / max, y, 4f, paint) }
    }
}
