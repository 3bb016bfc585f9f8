/*
 * Lets DiffUtil match items by item id and treat matched items as unchanged when their content
 * hashes are equal.
 */
package feature.main.list

import androidx.recyclerview.widget.DiffUtil

import ui.items.StableIdItem

class MainItemDiffCallback : DiffUtil.ItemCallback<StableIdItem>() {

    override fun areItemsTheSame(
        oldItem: StableIdItem,
        newItem: StableIdItem,
    ): Boolean {
        return oldItem.getItemId() == newItem.getItemId()
    }

    override fun areContentsTheSame(
        oldItem: StableIdItem,
        newItem: StableIdItem,
    ): Boolean {
        // When the hashes are equal, no change is dispatched for the item.
        return oldItem.getContentHash() == newItem.getContentHash()
    }
}
