/*
 * Adapter for search results. ListAdapter diffs each submitted list with ItemDiffCallback, and
 * onCreateViewHolder wraps the inflated binding in a ClickableViewHolder along with onItemClick.
 * onBindViewHolder then fills in the lesson and topic names and attaches the click listener.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.recycler.clickable.ClickableViewHolder
import app.recycler.clickable.ItemClickHandler
import searchui.SearchLessonUiEntity as SearchLessonItem
import app.ui.binding.ItemSearchLessonBinding
import utils.setDebouncedClickListener

class ItemListAdapter(
    private val onItemClick: (SearchLessonItem) -> Unit
) : ListAdapter<SearchLessonItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ClickableViewHolder).let {
            val item = getItem(position)
            it.binding.apply {
                lessonName.text = item.name
                topicName.text = item.category
                // The listener is replaced on each bind and captures the item at this position, so
                // ItemClickHandler gets the item bound here rather than one read at click time.
                root.setDebouncedClickListener(500L, { ItemClickHandler(it, item)(root) })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSearchLessonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClickableViewHolder(binding, onItemClick)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<SearchLessonItem>() {
        /**
         * Rows are matched by id, so an item whose id stays the same while other fields change
         * counts as a content change, not as a remove plus an insert. The contents check then
         * compares the items with equals.
         */
        override fun areItemsTheSame(oldItem: SearchLessonItem, newItem: SearchLessonItem): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SearchLessonItem, newItem: SearchLessonItem): Boolean = oldItem == newItem
    }
}
