/*
 * Draws progress as an arc that starts at twelve o'clock and sweeps clockwise, closing the circle
 * when progress equals max. Setting max or progress redraws at once. setProgressWithAnimation
 * steps progress from its current value to the target over 100 ms, going through the same setter.
 */
package com.welmetor.yogaclub.feature.main.scheme.presentation.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** The current asana's progress as an arc, [progress] of [max]; moves smoothly with [setProgressWithAnimation]. */
class ArcProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Neither max nor progress is clamped, so a progress above max asks for a sweep of more than
     * 360 degrees.
     */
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

    var progressAnimator: ValueAnimator? = null
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
    }

    fun setProgressWithAnimation(value: Int) {
        // Cancelling first stops an older animation from writing progress alongside the new one.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofInt(progress, value).apply {
            duration = 100L
            // Each frame goes through the progress setter, which invalidates the view.
            addUpdateListener { progress = it.animatedValue as Int }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // For example, progress 25 of max 100 sweeps 90 degrees, ending at three o'clock. A max of
        // 0 or less keeps the sweep at 0 instead of dividing by it.
        val sweep = if (max > 0) 360f * progress / max else 0f
        // Insetting the rectangle by 4 px on each side, half the 8 px stroke, keeps the stroke
        // inside the view's bounds.
        canvas.drawArc(RectF(4f, 4f, width - 4f, height - 4f), -90f, sweep, false, paint)
    }
}
