package spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts [spacing] pixels between the filter chips of a list ([horizontal]: side by side, else one above the other). */
class FilterSpacingItemDecoration(private val spacing: Int, private val horizontal: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) <= 0) return
        if (horizontal) outRect.left = spacing else outRect.top = spacing
    }
}
