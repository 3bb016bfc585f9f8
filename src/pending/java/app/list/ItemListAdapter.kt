package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.recycler.clickable.ClickableViewHolder
import app.recycler.clickable.ItemClickHandler
import app.search.SearchLessonItem
import app.ui.binding.ItemSearchLessonBinding
import app.ui.click.ViewClickDebouncer

class ItemListAdapter(
    private val onItemClick: (SearchLessonItem) -> Unit
) : ListAdapter<SearchLessonItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ClickableViewHolder).let {
            val item = getItem(position)
            it.binding.apply {
                lessonName.text = item.name
                topicName.text = item.topic
                ViewClickDebouncer.debounceClick(
                    root,
                    500L,
                    callback = ItemClickHandler(it, item)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSearchLessonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClickableViewHolder(binding, onItemClick)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<SearchLessonItem>() {
        override fun areItemsTheSame(oldItem: SearchLessonItem, newItem: SearchLessonItem): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SearchLessonItem, newItem: SearchLessonItem): Boolean = oldItem == newItem
    }
}
