/*
 * Gives each challenge card the full spacing at its sides and half of it above and below, so that
 * neighbouring cards sit one full spacing apart.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmetor.yogaclub.R

/** The space around the challenge cards of the list. */
class ChallengeItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacing = context.resources.getDimensionPixelSize(R.dimen.root_recycler_horizontal_padding)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views with no known adapter position, such as ones being removed, get no offset.
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) return
        // For example, 16px spacing gives 16 at each side and 8 above and below, so two cards end
        // up 16 apart.
        outRect.set(spacing, spacing / 2, spacing, spacing / 2)
    }
}
