package list.spacing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space between the chips of a grid: [verticalColumnSpacing] beside each, [verticalRowSpacing] below each. */
class SpacingItemDecoration(private val verticalColumnSpacing: Int, private val verticalRowSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = verticalColumnSpacing
        outRect.bottom = verticalRowSpacing
    }
}
