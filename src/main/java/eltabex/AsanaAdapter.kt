/*
 * Shows asana search results with a single adapter delegate, which is built from the inflation,
 * item-check and layout-inflater lambdas in this package.
 */
package eltabex

import delegation.DelegatingAdapter
import dsl.AdapterDelegate
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.ItemSearchAsanaBinding
import search.SearchAsanaUiEntity
import utils.setDebouncedClickListener

class AsanaAdapter(
    onAsanaClick: (Long) -> Unit = DefaultAsanaClick,
) : DelegatingAdapter<SearchAsanaUiEntity>(
    AsanaDiffCallback()
) {
    init {
        delegatesManager.addDelegate(AdapterDelegate<SearchAsanaUiEntity, SearchAsanaUiEntity, ItemSearchAsanaBinding>(
            InflateAsanaBinding,
            IsAsanaItem,
            {
                // The delegate's bind block shows the item's name and category, and it sets a
                // debounced click listener with a 500L interval on the row root.
                bind {
                    binding.root.setDebouncedClickListener(500L) {
                        // The click sends the item's id to onAsanaClick, and the default callback
                        // ignores it.
                        onAsanaClick.invoke(item.id)
                    }
                    binding.name.text = item.name
                    binding.categoryName.text = item.categoryName
                }
            },
            InflaterFromParent
        ))
    }

    /**
     * DiffUtil uses this to keep rows stable across list updates.
     */
    class AsanaDiffCallback : DiffUtil.ItemCallback<SearchAsanaUiEntity>() {
        override fun areContentsTheSame(
            oldItem: SearchAsanaUiEntity,
            newItem: SearchAsanaUiEntity
        ): Boolean {
            // Contents count as unchanged whenever the two items' hashCode values are equal, and
            // in that case the row is not rebound.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areItemsTheSame(
            oldItem: SearchAsanaUiEntity,
            newItem: SearchAsanaUiEntity
        ): Boolean {
            // Items with the same id are treated as the same row, even if other fields differ.
            return oldItem.id == newItem.id
        }
    }
}
