package com.welmetor.yogaclub.feature.main.view.labeled

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageButton

/**
 * An image button that also shows its word (its content description) over its image, for the buttons whose image
 * alone would not tell what they do. No style of its own: it looks as its image and background.
 */
open class LabeledImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    /**
     * 10 sp in pixels is the largest size the word is drawn at. onDraw only ever scales it down.
     */
    private val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics)
    private val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF212121.toInt() }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no word, or no size yet, only the image is drawn.
        val word = contentDescription?.takeIf { it.isNotEmpty() && width > 0 && height > 0 } ?: return
        // The word's lines fit the button: its widest word in the width, all its lines in the height
        paint.textSize = textSize
        val widest = word.split(' ').maxOf { paint.measureText(it) }
        // For example, a widest word of 120 px on a 60 px button halves the size. The size never
        // goes above 10 sp.
        paint.textSize = textSize * minOf(1f, width / widest)
        var layout = lines(word)
        if (layout.height > height) {
            paint.textSize *= height.toFloat() / layout.height
            layout = lines(word)
        }
        canvas.save()
        // The lines are centred vertically here. The layout already centres each line across.
        canvas.translate(0f, (height - layout.height) / 2f)
        layout.draw(canvas)
        canvas.restore()
    }

    private fun lines(word: CharSequence) = StaticLayout.Builder.obtain(word, 0, word.length, paint, width)
        .setAlignment(Layout.Alignment.ALIGN_CENTER)
        .build()
}
