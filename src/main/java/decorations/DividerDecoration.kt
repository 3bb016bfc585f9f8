/*
 * Reserves heightPx below every row and paints a line of that height in the gap under each
 * attached child except the final one.
 */
package decorations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/** A line of [color], [heightPx] high, below each row but the last, inset by [insetPx] from the start. */
class DividerDecoration(@ColorInt color: Int, private val insetPx: Int = 0, private val heightPx: Int = 1) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each row, the last one included, reserves the gap.
        outRect.bottom = heightPx
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are drawn over, and the final one is skipped. With 0 or 1
        // children, nothing is drawn.
        for (index in 0 until parent.childCount - 1) {
            val bottom = parent.getChildAt(index).bottom.toFloat()
            // For example, inset 16 with no padding on a 360px-wide list draws from x 16 to x 360.
            canvas.drawRect((parent.paddingLeft + insetPx).toFloat(), bottom, (parent.width - parent.paddingRight).toFloat(), bottom + heightPx, paint)
        }
    }
}
