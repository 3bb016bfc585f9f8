/*
 * RecyclerView decoration that sets each item's top, left, right and bottom offsets from three
 * dimension resources, chosen by the item's adapter position and view type.
 */
package ui.spacing

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmetor.yogaclub.R
import kotlin.math.roundToInt

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Dimensions are read once, in pixels, and rounded because Rect offsets are integers.
     */
    val lessonTopItemMarginTop: Int = (
        context.resources.getDimension(R.dimen.lesson_topic_item_margin_top)
    ).roundToInt()
    val lessonsGroupItemMarginTop: Int = (
        context.resources.getDimension(R.dimen.lessons_group_item_margin_top)
    ).roundToInt()
    val rootRecyclerHorizontalPadding: Int = (
        context.resources.getDimension(R.dimen.root_recycler_horizontal_padding)
    ).roundToInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, keep only the offsets set by
        // super.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // The last item gets extra space below it
        if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            // With no adapter the item count is 0, so the compared index is -1, and no item
            // matches it.
            outRect.bottom = lessonsGroupItemMarginTop
        }

        // Offsets depend on the adapter's item view type
        val itemViewType: Int = parent.adapter?.getItemViewType(position) ?: -1
        // A missing adapter gives type -1, which falls into every else branch: top and right stay
        // as they are and left gets the padding.
        outRect.top = when(itemViewType) {
            1, 2, 5 -> {
                lessonsGroupItemMarginTop
            }
            0, 7 -> {
                lessonTopItemMarginTop
            }
            else -> {
                outRect.top
            }
        }

        outRect.left = when(itemViewType) {
            // Example: type 7 gets the topic top margin, zero left and an unchanged right, while
            // type 6 keeps its top and gets padding on both sides.
            7 -> 0
            3, 4 -> {
                outRect.left
            }
            else -> {
                rootRecyclerHorizontalPadding
            }
        }
        outRect.right = when(itemViewType) {
            0, 1, 2, 5, 6 -> {
                rootRecyclerHorizontalPadding
            }
            else -> {
                outRect.right
            }
        }
    }

}
