/*
 * Adapts a click on any view into the holder's onItemClick for the one item captured at
 * construction; the clicked view itself is ignored.
 */
package app.recycler.clickable

import android.view.View
import searchui.SearchLessonUiEntity as ClickableItem

class ItemClickHandler(
    private val holder: ClickableViewHolder,
    private val item: ClickableItem,
): Function1<View, Unit> {

    override fun invoke(view: View) {
        holder.onItemClick(item)
    }
}
