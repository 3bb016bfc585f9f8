/*
 * Lets DiffUtil match FilterItems by itemId and treat them as unchanged when their contentHash
 * values are equal.
 */
package programlist

import androidx.recyclerview.widget.DiffUtil
import ui.items.FilterItem

internal class FeedItemDiff : DiffUtil.ItemCallback<FilterItem>() {

    override fun areItemsTheSame(
        oldItem: FilterItem, newItem: FilterItem
    ): Boolean = oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(
        oldItem: FilterItem, newItem: FilterItem
    ): Boolean = oldItem.contentHash == newItem.contentHash
}
