/*
 * Row holder for a search lesson item, keeping its binding and the click callback that
 * ItemClickHandler invokes with the clicked item.
 */
package app.recycler.clickable

import androidx.recyclerview.widget.RecyclerView
import searchui.SearchLessonUiEntity as ClickableItem
import app.ui.binding.ItemSearchLessonBinding

class ClickableViewHolder(
    val binding: ItemSearchLessonBinding,
    val onItemClick: (item: ClickableItem) -> Unit,
): RecyclerView.ViewHolder(binding.root) {

    companion object {

    }
}
