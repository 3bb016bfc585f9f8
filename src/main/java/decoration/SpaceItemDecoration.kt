/*
 * Adds a fixed gap after every item except the last one. The dp size is converted to pixels for
 * the item's display each time offsets are asked.
 */
package decoration

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** [spaceDp] between a list's items: below each (a [vertical] list) or to its right. */
class SpaceItemDecoration(private val spaceDp: Int, private val vertical: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For example, 8dp at density 2.0 gives 16px; toInt truncates any fraction.
        val space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp.toFloat(), view.resources.displayMetrics).toInt()
        // The item at position itemCount - 1 gets no gap; with 5 items, position 4 is skipped.
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) return
        if (vertical) outRect.bottom = space else outRect.right = space
    }
}
