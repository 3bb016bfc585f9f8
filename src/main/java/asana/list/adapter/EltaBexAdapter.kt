/*
 * Shows search challenge entries as lesson rows: each row is inflated on creation, then given its
 * name and weeks text on bind. ListAdapter diffs each submitted list with DiffCallback, which
 * matches entries by challengeId. Row taps go through a debounced listener to ItemClickListener,
 * which calls the callback given to the constructor.
 */
package asana.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.search.ui.SearchChallengeUiEntity
import app.ui.binding.ItemSearchLessonBinding
import utils.setDebouncedClickListener

class EltaBexAdapter(
    private val onItemClick: (SearchChallengeUiEntity) -> Unit,
) : ListAdapter<SearchChallengeUiEntity, AsanaViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AsanaViewHolder {
        val binding = ItemSearchLessonBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return AsanaViewHolder(binding, onItemClick)
    }

    class DiffCallback : DiffUtil.ItemCallback<SearchChallengeUiEntity>() {

        override fun areItemsTheSame(
            oldItem: SearchChallengeUiEntity, newItem: SearchChallengeUiEntity
        ): Boolean {
            return oldItem.challengeId == newItem.challengeId
        }

        override fun areContentsTheSame(
            oldItem: SearchChallengeUiEntity, newItem: SearchChallengeUiEntity
        ): Boolean {
            return oldItem.challengeId == newItem.challengeId
        }
    }

    override fun onBindViewHolder(holder: AsanaViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.lessonName.text = item.challengeName
        holder.binding.topicName.text = item.weeksCount
        // The listener is set again on every bind, so a recycled row reports the item at its
        // latest position; 500L is the debounce interval passed to the helper.
        holder.binding.root.setDebouncedClickListener(500L, { ItemClickListener(holder, item)(holder.binding.root) })
    }
}
