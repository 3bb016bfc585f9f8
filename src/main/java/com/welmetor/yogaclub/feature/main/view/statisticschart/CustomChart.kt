/*
 * Draws a bar chart of ChartItem entries, one rounded vertical bar per entry, over three dashed
 * grid lines labelled with integer thirds of maxValue. onLayout stores the drawing size. onDraw
 * moves the shared cursorX from bar to bar, then drawAxisLabels and drawLabel reuse cursorX to
 * place labels, with the layout chosen by period. onTouchEvent and setClickPosition record a touch
 * x after a 300 ms delay and call touchListener. On the next draw, the bar under that x gets a
 * marker line, a date and a minute count. onDraw reads entries, maxValue and period as they stand
 * when it runs.
 */
package com.welmetor.yogaclub.feature.main.view.statisticschart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import chart.ChartItem
import com.welmetor.yogaclub.R
import dimensions.normalizePixels
import ui.events2.UiEvent
import app.extensions.string
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import utils.PluralUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CustomChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs) {

    /**
     * Holds the pending delayed-selection or reset coroutine, so that a release can cancel a
     * selection that has not yet fired.
     */
    private var clickJob: Job? = null
    /**
     * Top of the scale, in the same units as total / 60. Bar height scales as height / maxValue,
     * and the grid labels are its integer thirds.
     */
    var maxValue = 0
    /**
     * X of the selected touch. 0f means no selection, so a press at exactly x = 0 is treated like
     * a release.
     */
    internal var clickPosition = 0f
    /**
     * Running x of the current bar or label. onDraw and each branch of drawAxisLabels reset and
     * advance it, and drawLabel draws at it.
     */
    private var cursorX = 0f
    private var height = 0f
    /**
     * Set in onLayout to the view width minus 100 px. Grid values are drawn at this x, into the
     * strip beyond it.
     */
    private var width = 0f
    var entries: List<ChartItem> = emptyList()
    private var scale = 1f
    private val job = Job()
    /**
     * The scope has no dispatcher of its own, so every launch passes Dispatchers.Main.
     */
    private var coroutineScope = CoroutineScope(job)
    var period: UiEvent = UiEvent.QuaternaryEvent
    /**
     * Used as a vertical offset: the top grid line and every bar top are placed below it.
     */
    private val leftMargin = dpToPx(100)
    internal var touchListener: (Boolean) -> Unit = { }
    /**
     * Drawn in this order under the first seven entries by the QuaternaryEvent branch.
     */
    private val weekDayNames = listOf(
        string(R.string.mo),
        string(R.string.tu),
        string(R.string.we),
        string(R.string.th),
        string(R.string.fr),
        string(R.string.sa),
        string(R.string.su),
    )
    /**
     * Drawn in order by the SecondaryEvent branch, stepped by the entries' barWidth, whatever the
     * size of entries.
     */
    private val monthNames = listOf(
        string(R.string.january_later),
        string(R.string.february_later),
        string(R.string.march_later),
        string(R.string.april_later),
        string(R.string.may_later),
        string(R.string.june_later),
        string(R.string.july_later),
        string(R.string.august_later),
        string(R.string.september_later),
        string(R.string.october_later),
        string(R.string.november_later),
        string(R.string.december_later),
    )
    private var paint = Paint()
    private var textPaint = Paint()
    private var dottedLinePaint = Paint()
    /**
     * Today's date is captured once when the view is created. The month is 1-based, matching the
     * month part of entry dates.
     */
    private var currentYear = Calendar.getInstance(Locale.getDefault()).get(Calendar.YEAR)
    private var currentMonth = Calendar.getInstance(Locale.getDefault()).get(Calendar.MONTH) + 1
    private var currentDay = Calendar.getInstance(Locale.getDefault()).get(Calendar.DAY_OF_MONTH)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 50f
        paint.strokeCap = Paint.Cap.ROUND
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#1D9E49")
        // An empty list counts as one bar, so the division below has a non-zero divisor. Example:
        // width 900 with 7 entries gives barWidth ≈128.6, stroke ≈51.4 and a first cursorX of
        // ≈64.3, the centre of the first slot.
        val barsCount = entries.size.takeIf { it != 0 } ?: 1
        val barWidth = width / barsCount
        paint.strokeWidth = (barWidth / 2.5).toFloat()
        val barsWidth = barWidth * barsCount
        // barsWidth equals width here, so the first term is zero and cursorX starts at the centre
        // of the first slot.
        cursorX = (width - barsWidth) / 2f + barWidth / 2f
        scale = height / maxValue
        val freeSpace = cursorX - dpToPx(4)
        // Integer division: maxValue 100 gives labels 33, 66 and 99, so the top label can fall
        // short of maxValue.
        val durationOne = maxValue / 3
        val durationTwo = durationOne * 2
        val durationThree = durationOne * 3
        dottedLinePaint.style = Paint.Style.STROKE
        dottedLinePaint.strokeWidth = dpToPx(2).toFloat()
        dottedLinePaint.pathEffect =
            DashPathEffect(floatArrayOf(dpToPx(5).toFloat(), dpToPx(3).toFloat()), 0f)
        dottedLinePaint.color = Color.parseColor("#EAEAEA")
        textPaint.color = Color.parseColor("#A9A9A9")
        textPaint.textSize = dpToPx(10).toFloat()
        val firstCanvasY = leftMargin + dpToPx(12)
        val secondCanvasY = ((height - leftMargin) / 3) + leftMargin + dpToPx(10)
        // Places the third line as far below the second as the second is below the first.
        val thirdCanvasY = 2 * secondCanvasY - firstCanvasY
        canvas.drawLine(
            freeSpace,
            firstCanvasY,
            width - freeSpace,
            firstCanvasY,
            dottedLinePaint
        )
        canvas.drawText("$durationThree",
            width, firstCanvasY + dpToPx(2).toFloat(), textPaint)
        canvas.drawLine(
            freeSpace,
            secondCanvasY,
            width - freeSpace,
            secondCanvasY,
            dottedLinePaint
        )
        canvas.drawText("$durationTwo",
            width, secondCanvasY + dpToPx(2).toFloat(), textPaint)
        canvas.drawLine(
            freeSpace,
            thirdCanvasY,
            width - freeSpace,
            thirdCanvasY,
            dottedLinePaint
        )
        canvas.drawText("$durationOne",
            width, thirdCanvasY + dpToPx(2).toFloat(), textPaint)
        entries.forEach { day ->
            var durationY = height - barWidth / 4 - 80
            if (day.total != 0) {
                paint.color = Color.parseColor("#1D9E49")
                // total / 60 is integer-divided, and a larger value gives a smaller y, so a taller
                // bar. Example: height 600 and maxValue 60 give scale 10; total 1800 gives 30, so
                // y = leftMargin + 300 + barWidth / 4.
                durationY = leftMargin + (maxValue - day.total / 60) * scale + barWidth / 4
                // Clamps short bars so they are never shorter than the zero-day stub.
                if (!(durationY < height - barWidth / 4 - 80)) {
                    durationY = height - barWidth / 4 - 80
                }
            } else {
                paint.color = Color.parseColor("#A9A9A9")
            }
            canvas.drawLine(cursorX, durationY, cursorX, height, paint)
            // A bar is hit when the touch lies within half a barWidth of its centre.
            if (clickPosition != 0f && cursorX - barWidth / 2 <= clickPosition && clickPosition <= cursorX + barWidth / 2) {
                // Repurposes dottedLinePaint for the solid marker. The grid is already drawn, and
                // the next onDraw restores the dash and colour before using it.
                dottedLinePaint.pathEffect = null
                dottedLinePaint.color = Color.BLACK
                canvas.drawLine(cursorX, dpToPx(42).toFloat(), cursorX,
                    durationY - barWidth / 4 - dpToPx(4), dottedLinePaint)
                // Dates are read as dash-separated year-month-day parts. Missing parts become
                // empty, and an unparsable month falls back to 1.
                val date = day.date.split("-")
                val date2 = date.getOrNull(1) ?: ""
                val date3 = date.getOrNull(2) ?: ""
                val outputDate: String
                val selectedMonth = (date2.toIntOrNull() ?: 1)
                val calendar = Calendar.getInstance(Locale.getDefault())
                calendar.set(Calendar.MONTH, selectedMonth - 1)
                // No locale is passed, so the month name follows the default locale.
                val monthDateFormat = SimpleDateFormat("MMMM")
                val formattedMonth = monthDateFormat.format(calendar.time)
                outputDate = "$date3 $formattedMonth"
                // Width is estimated at 10 dp per character rather than measured.
                val textWidth = outputDate.length * dpToPx(10)
                var textCanvasX = cursorX
                textPaint.textAlign = Paint.Align.CENTER
                // Near the left edge the text is left-aligned, and near the right edge it is
                // right-aligned. If both checks hold, right alignment wins because it is set last.
                if (cursorX < textWidth / 2) {
                    textPaint.textAlign = Paint.Align.LEFT
                    textCanvasX -= dpToPx(4)
                }
                if (width - cursorX < textWidth / 2) {
                    textPaint.textAlign = Paint.Align.RIGHT
                    textCanvasX += dpToPx(4)
                }
                textPaint.textSize = dpToPx(10).toFloat()
                canvas.drawText(outputDate, textCanvasX, dpToPx(14).toFloat(), textPaint)
                textPaint.textSize = dpToPx(18).toFloat()
                textPaint.color = Color.BLACK
                val duration = day.total / 60
                // Compares the app_language string resource with "English". Otherwise
                // PluralUtils.pluralForm picks one of three word forms by duration.
                val locale = string(R.string.app_language)
                val minuteOnChartText =
                    if (locale == "English") "minutes" else
                        PluralUtils.pluralForm(
                            duration,
                            "\u043c\u0438\u043d\u0443\u0442\u0430",
                            "\u043c\u0438\u043d\u0443\u0442\u044b",
                            "\u043c\u0438\u043d\u0443\u0442"
                        )
                val activitiesOnDayText = "$duration $minuteOnChartText"
                canvas.drawText(activitiesOnDayText,
                    textCanvasX,
                    dpToPx(32).toFloat(),
                    textPaint)
            }
            cursorX += barWidth
        }
        // A wide white stroke along the bottom edge covers the lower ends of the bars, including
        // their round caps, leaving a band for labels. It must run before drawAxisLabels, or it
        // would paint over them.
        paint.strokeWidth = 100f + dpToPx(22)
        paint.color = Color.WHITE
        canvas.drawLine(0f, height, width, height, paint)
        textPaint.textAlign = Paint.Align.LEFT
        textPaint.color = Color.BLACK
        textPaint.textSize = dpToPx(10).toFloat()
        // textPaint is reset first, so every branch starts from the same alignment, colour and
        // size.
        drawAxisLabels(period, canvas, barWidth, barsWidth)
    }

    /**
     * Each branch first resets cursorX for its own start offset, then draws labels along the
     * bottom using textPaint and dottedLinePaint.
     */
    private fun drawAxisLabels(chartPeriod: UiEvent, canvas: Canvas, barWidth: Float, barsWidth: Float) {
        when (chartPeriod) {
            UiEvent.PrimaryEvent -> {
                // Labels each bar with the first dash-separated part of its date, centred, and
                // shifts by an extra 2 dp after the first label.
                cursorX = (width - barsWidth) / 2f + barWidth / 2f - dpToPx(2)
                textPaint.color = Color.BLACK
                textPaint.textSize = dpToPx(13).toFloat()
                textPaint.textAlign = Paint.Align.CENTER
                entries.forEachIndexed { index, item ->
                    val date = item.date.split("-")
                    val date0 = date.getOrNull(0) ?: ""
                    drawLabel(canvas, date0, true)
                    if (index == 0) cursorX += dpToPx(2)
                    cursorX += barWidth
                }
            }

            UiEvent.SecondaryEvent -> {
                // Starts at half the first-bar offset plus 2 dp.
                cursorX = ((width - barsWidth) / 2f + barWidth / 2f) / 2f + dpToPx(2)
                textPaint.color = Color.BLACK
                textPaint.textSize = dpToPx(13).toFloat()
                monthNames.forEachIndexed { _, item ->
                    drawLabel(canvas, item, true)
                    cursorX += barWidth
                }
            }

            UiEvent.TertiaryEvent -> {
                cursorX = (((width - barsWidth) / 2f + barWidth / 2f) / 2f)
                val entriesNumber = entries.size.takeIf { it != 0 } ?: 1
                var first: Int
                // Marker days for 31 entries are fixed at 8, 15 and 22. For other counts they are
                // quarter steps: 30 gives 7, 14 and 21, and a single entry gives 0, 0 and 0.
                val quarterStep = entriesNumber / 4
                val second = if (entriesNumber == 31) 8 else quarterStep
                val third = if (entriesNumber == 31) 15 else 2 * quarterStep
                val last = if (entriesNumber == 31) 22 else 3 * quarterStep
                first = 1
                textPaint.textSize = dpToPx(13).toFloat()
                dottedLinePaint.color = Color.parseColor("#EAEAEA")
                dottedLinePaint.pathEffect = null
                canvas.drawText("$first", cursorX, height - dpToPx(10).toFloat(), textPaint)
                // Day markers are drawn from twice the start offset
                var newX = cursorX * 2 + (second - 2) * barWidth
                canvas.drawLine(newX,
                    height - (100 + dpToPx(18)) / 2,
                    newX,
                    height,
                    dottedLinePaint)
                canvas.drawText("$second",
                    cursorX + (second - 1) * barWidth, height - dpToPx(10).toFloat(), textPaint)
                newX = cursorX * 2 + (third - 2) * barWidth
                canvas.drawLine(newX,
                    height - (100 + dpToPx(18)) / 2,
                    newX,
                    height,
                    dottedLinePaint)
                canvas.drawText("$third",
                    cursorX + (third - 1) * barWidth - dpToPx(2),
                    height - dpToPx(10).toFloat(),
                    textPaint)
                newX = cursorX * 2 + (last - 2) * barWidth
                canvas.drawLine(newX,
                    height - (100 + dpToPx(18)) / 2,
                    newX,
                    height,
                    dottedLinePaint)
                canvas.drawText("$last",
                    cursorX + (last - 1) * barWidth - dpToPx(2),
                    height - dpToPx(10).toFloat(),
                    textPaint)
                // The final marker sits at entriesNumber - 4 slots past the doubled offset. Its
                // label is placed from the right edge, not from the slot.
                newX = cursorX * 2 + (entriesNumber - 4) * barWidth
                canvas.drawLine(newX,
                    height - (100 + dpToPx(18)) / 2,
                    newX,
                    height,
                    dottedLinePaint)
                canvas.drawText("$entriesNumber",
                    width - (dpToPx(4) + cursorX * 2), height - dpToPx(10).toFloat(), textPaint)
            }

            UiEvent.QuaternaryEvent -> {
                cursorX = (((width - barsWidth) / 2f + barWidth / 2f) / 2f)
                textPaint.color = Color.parseColor("#A9A9A9")
                textPaint.textSize = dpToPx(10).toFloat()
                entries.forEach { item ->
                    val date = item.date.split("-")
                    val date2 = date.getOrNull(1) ?: ""
                    val date3 = date.getOrNull(2) ?: ""
                    // Each entry is labelled day.month from its date parts.
                    val outputDate = "$date3.$date2"
                    canvas.drawText(outputDate, cursorX, height, textPaint)
                    cursorX += barWidth
                }
                cursorX = ((((width - barsWidth) / 2f + barWidth / 2f) / 2f)) + dpToPx(
                    2)
                textPaint.color = Color.BLACK
                textPaint.textSize = dpToPx(13).toFloat()
                weekDayNames.forEachIndexed { index, item ->
                    val date = entries.getOrNull(index)?.date?.split("-") ?: emptyList()
                    val year = date.getOrNull(0)?.toIntOrNull() ?: 0
                    val month = date.getOrNull(1)?.toIntOrNull() ?: 0
                    val day = date.getOrNull(2)?.toIntOrNull() ?: 0
                    // && binds tighter than ||. The result is true for an earlier year, for an
                    // earlier month in the current or a later year, or for the current month with
                    // day ≤ today in any year. It is passed as active, so true draws black and
                    // false draws grey.
                    val isTextColorSecondary =
                        year < currentYear || (year >= currentYear &&
                                month < currentMonth || month == currentMonth && day <= currentDay)
                    drawLabel(canvas, item, isTextColorSecondary)
                    if (index == 0) cursorX += dpToPx(2)
                    cursorX += barWidth
                }
            }
        }
    }

    /**
     * Draws at the shared cursorX, 14 dp above the bottom, in grey only when active is false. It
     * always resets textPaint to black afterwards, so a grey label does not tint the next one.
     */
    fun drawLabel(canvas: Canvas, text: String, active: Boolean) {
        if (!active) {
            textPaint.color = Color.parseColor("#A9A9A9")
        }
        canvas.drawText(text, cursorX, height - dpToPx(14).toFloat(), textPaint)
        textPaint.color = Color.BLACK
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        height = getHeight().toFloat()
        // The 100 is subtracted in raw pixels, not dp.
        width = getWidth().toFloat() - 100
    }

    /**
     * Every event is consumed, so the view keeps receiving the gesture. Move events change
     * nothing.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) when (event.action) {
            MotionEvent.ACTION_DOWN -> setClickPosition(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setClickPosition(0f)
        }
        return true
    }

    /**
     * A non-zero x schedules the selection 300 ms later. Zero cancels any pending job and launches
     * ResetClickPositionContinuation instead.
     */
    private fun setClickPosition(position: Float) {
        if (position != 0f) {
            clickJob = coroutineScope.launch(Dispatchers.Main) {
                delay(300)
                clickPosition = position
                touchListener(true)
            }
        } else {
            clickJob?.cancel()
            clickJob = coroutineScope.launch(Dispatchers.Main, block = ResetClickPositionContinuation(this))
        }
    }

    /**
     * Uses xdpi / 160 pixels per dp, for vertical sizes too. Example: xdpi 320 and 10 dp give 20
     * before normalizePixels.
     */
    fun dpToPx(dp: Int): Float {
        val xdpi = context.resources.displayMetrics.xdpi
        return (xdpi / 160 * dp).normalizePixels()
    }

    /**
     * Replaces touchListener, which setClickPosition calls with true once a delayed selection is
     * stored.
     */
    fun setOnTouchListener(unit: (Boolean) -> Unit) {
        touchListener = unit
    }
}
