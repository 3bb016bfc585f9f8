package decorations

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/** A line of [color], [height] px high, below each row but the last, starting [startPadding] px in. */
class DividerDecoration(@ColorInt color: Int, private val startPadding: Int = 0, private val height: Int = 1) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (index in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(index)
            canvas.drawRect(
                (child.left + startPadding).toFloat(), child.bottom.toFloat(),
                child.right.toFloat(), (child.bottom + height).toFloat(), paint
            )
        }
    }
}
