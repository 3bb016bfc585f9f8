/*
 * Holds a download state and a progress value and redraws on each change; setState picks the
 * drawable level and turns the ring on only while loading, and onDraw draws the labeled image,
 * then the ring over it.
 */
package com.welmetor.yogaclub.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.welmetor.yogaclub.feature.main.view.labeled.LabeledImageButton

/** A lesson's download button: not downloaded, downloading (with a ring of its progress) or downloaded. */
class DownloadLessonIndicator(context: Context, attrs: AttributeSet? = null) : LabeledImageButton(context, attrs) {

    enum class State { NOT_DOWNLOADED, LOADING, DOWNLOADED }

    private var loading = false
    private var downloadProgress = 0
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f }

    fun setState(state: State) {
        loading = state == State.LOADING
        // The level is the enum's ordinal (0, 1, 2), so reordering State changes the image shown.
        setImageLevel(state.ordinal)
        invalidate()
    }

    fun setProgress(progress: Int) {
        downloadProgress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Sweep is 3.6° per unit from the top, so 50 draws half a circle and 100 a full one; the
        // 2px inset keeps the 4px stroke inside the view.
        if (loading) canvas.drawArc(2f, 2f, width - 2f, height - 2f, -90f, 3.6f * downloadProgress, false, ringPaint)
    }
}
