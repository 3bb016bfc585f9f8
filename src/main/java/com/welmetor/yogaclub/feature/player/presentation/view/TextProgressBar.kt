/*
 * Draws a pill-shaped horizontal progress bar with centred text whose colour changes at the fill
 * edge, using two offscreen bitmaps that onSizeChanged creates at the view's size. Every public
 * property setter stores its value and invalidates, and init fills those properties from XML
 * attributes. onDraw paints the track and fill into one bitmap and the recoloured text into the
 * other, then draws both to the screen in that order. Nothing is drawn until a positive size on a
 * view that is not GONE has created the bitmaps.
 */
package com.welmetor.yogaclub.feature.player.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.welmetor.yogaclub.R
import dimensions.dpToPx
import dimensions.scaledDensity
import kotlin.math.roundToInt

class TextProgressBar(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * Each bitmap is written through the other pair's canvas: foregroundCanvas wraps
     * backgroundBitmap and backgroundCanvas wraps foregroundBitmap, as onSizeChanged sets them up.
     */
    private var backgroundBitmap: Bitmap? = null
    private var backgroundCanvas: Canvas? = null

    private var foregroundBitmap: Bitmap? = null
    private var foregroundCanvas: Canvas? = null

    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * One paint serves the track, the fill and the text; onDraw changes its colour and xfermode at
     * each step and sets the xfermode back to null, so the draws after it blend normally.
     */
    private val textPaint = Paint().apply {
        isAntiAlias = true
        isLinearText = true
        textAlign = Paint.Align.CENTER
    }

    private val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    private val srcAtopXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
    /**
     * Fallback height in pixels that onMeasure uses when the parent does not fix the height.
     */
    private val minHeight = context.dpToPx(6)

    private val clipBounds = Rect()
    private val textBounds = Rect()
    var progressText: String = ""
        set(value) {
            field = value
            invalidate()
        }

    var progressBackgroundColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    var progressColor: Int = Color.GREEN
        set(value) {
            field = value
            invalidate()
        }

    var textColor1: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    var textColor2: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }



    init {
        // Attributes are read by styleable index, and each assignment goes through the
        // invalidating setters.
        context.obtainStyledAttributes(attrs, R.styleable.TextProgressBar, 0, 0).apply {
            val textAppearanceId = getResourceId(
                0,
                -1
            )

            if (textAppearanceId != -1) {
                val textAppearance = context.obtainStyledAttributes(
                    textAppearanceId,
                    R.styleable.TextAppearance
                )
                // Text size falls back to 16 scaled pixels, for example 32 px at a scaledDensity
                // of 2.
                textPaint.textSize = textAppearance.getDimensionPixelSize(
                    0,
                    (context.scaledDensity() * 16).roundToInt()
                ).toFloat()

                val font = textAppearance.getResourceId(
                    12,
                    -1
                )
                if (font != -1) {
                    textPaint.typeface = ResourcesCompat.getFont(context, font)
                }
                textAppearance.recycle()
            }

            max = getInt(1, 100)
            progress = getInt(2, 0)

            progressText = getString(5).orEmpty()

            progressBackgroundColor = getColor(3, Color.WHITE)
            progressColor = getColor(4, Color.GREEN)
            textColor1 = getColor(6, Color.WHITE)
            textColor2 = getColor(7, Color.BLACK)

            // Releases the outer TypedArray, just as the nested text appearance array is released
            // above.
            recycle()
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Returns early until onSizeChanged has created both bitmaps and both canvases, which is
        // what keeps the !! calls below from failing.
        foregroundCanvas?.takeIf { foregroundBitmap != null && backgroundBitmap != null && backgroundCanvas != null } ?: return

        canvas.getClipBounds(clipBounds)
        textPaint.getTextBounds(progressText, 0, progressText.length, textBounds)
        // The track stops short of the end padding, but its start edge stays at x = 0 whatever the
        // start padding is.
        val maxWidth = clipBounds.right - paddingEnd.toFloat()
        textPaint.color = progressBackgroundColor
        // Also used as the corner radius, which gives a pill shape when the clip starts at 0: a 24
        // px tall view gets a radius of 12.
        val centerY = clipBounds.top + (clipBounds.bottom - clipBounds.top) / 2f
        foregroundCanvas!!.drawRoundRect(0f, clipBounds.top.toFloat(), maxWidth, clipBounds.bottom.toFloat(), centerY, centerY, textPaint)

        // The fill edge scales with progress: progress 30 of max 100 on a 300 px track gives x =
        // 90.
        val progressX = progress / max.toFloat() * maxWidth
        textPaint.color = progressColor
        // SRC_ATOP paints the fill only over pixels the track already covers, so the fill keeps
        // the track's rounded ends.
        textPaint.xfermode = srcAtopXfermode
        foregroundCanvas!!.drawRect(0f, clipBounds.top.toFloat(), progressX, clipBounds.bottom.toFloat(), textPaint)
        textPaint.xfermode = null
        // The track and fill reach the screen first, so the text layer drawn later lands on top.
        canvas.drawBitmap(backgroundBitmap!!, 0f, 0f, textPaint)
        // The text bitmap is cleared every frame, while the track bitmap is just painted over
        // again.
        backgroundCanvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        textPaint.color = textColor2
        val centerX = clipBounds.width() / 2f
        // Text bounds are measured from the baseline, so subtracting their centre centres the
        // glyphs: a 24 px clip with bounds from -10 to 0 puts the baseline at 12 + 5 = 17.
        val textY = clipBounds.exactCenterY() - textBounds.exactCenterY()
        backgroundCanvas!!.drawText(progressText, centerX, textY, textPaint)
        // SRC_IN keeps only pixels that already hold text, so text left of the fill edge turns
        // textColor1 and the rest stays textColor2.
        textPaint.xfermode = srcInXfermode
        textPaint.color = textColor1
        backgroundCanvas!!.drawRect(0f, clipBounds.top.toFloat(), progressX, clipBounds.bottom.toFloat(), textPaint)
        textPaint.xfermode = null
        canvas.drawBitmap(foregroundBitmap!!, 0f, 0f, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // This 100 dp width is kept as is when the width mode is UNSPECIFIED.
        var width = context.dpToPx(100)
        // An exact height is used as given, AT_MOST caps the height at 6 dp, and any other mode
        // gives 6 dp.
        val height = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> Math.min(heightSize, minHeight)
            else -> minHeight
        }
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            // The width fits the text plus 32 dp, is at least 100 dp and never exceeds the
            // parent's limit: 150 px of text at density 2 gives 214 px, which a 200 px limit
            // clamps to 200.
            MeasureSpec.AT_MOST -> {
                width = Math.min(widthSize, Math.max(
                    textPaint.measureText(progressText).roundToInt() + context.dpToPx(32),
                    width
                ))
            }
            MeasureSpec.EXACTLY -> width = MeasureSpec.makeMeasureSpec(widthSize,
                MeasureSpec.EXACTLY
            )
        }
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(currentWidth: Int, currentHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(currentWidth, currentHeight, oldWidth, oldHeight)
        val config = Bitmap.Config.ARGB_8888
        // A size change replaces both layers with new ARGB_8888 bitmaps of the view size; an empty
        // or GONE view keeps the old ones, or leaves them null so onDraw skips drawing.
        if (!(width <= 0 || height <= 0 || visibility == GONE)) {
            foregroundBitmap = Bitmap.createBitmap(width, height, config).also {
                backgroundCanvas = Canvas(it)
            }
            backgroundBitmap = Bitmap.createBitmap(width, height, config).also {
                foregroundCanvas = Canvas(it)
            }
        }
    }

    companion object {
    }
}
