/*
 * Gives every list item a bottom gap and gives items at even adapter positions a right gap as
 * well. For example, positions 0, 2 and 4 get both gaps, while 1 and 3 get only the bottom gap.
 */
package list.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val rightSpacing: Int, private val bottomSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        // Views without an adapter position, such as those being removed, keep the zero offsets
        // set by the superclass.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }

        outRect.bottom = bottomSpacing
        if (itemPosition % 2 == 0) {
            outRect.right = rightSpacing
        }
    }
}
