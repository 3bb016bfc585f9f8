/*
 * Holds an inflated lesson-row binding together with the click callback that bound rows invoke.
 */
package asana.list.adapter

import androidx.recyclerview.widget.RecyclerView
import app.search.ui.SearchChallengeUiEntity
import app.ui.binding.ItemSearchLessonBinding

class AsanaViewHolder(
    val binding: ItemSearchLessonBinding,
    val onItemClick: (SearchChallengeUiEntity) -> Unit
) : RecyclerView.ViewHolder(binding.root)
