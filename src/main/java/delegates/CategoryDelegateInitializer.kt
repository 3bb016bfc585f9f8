/*
 * Sets up a holder for FilterDurationInfiniteUiEntity rows. The click listener is set once per
 * holder. The bind block updates the selection state every time the holder shows another item.
 */
package delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import app.main.uientity.FilterDurationInfiniteUiEntity
import app.ui.binding.ItemDurationInfiniteFilterBinding
import ui.items.FilterItem
import utils.setDebouncedClickListener

class CategoryDelegateInitializer(
    private val onItemClick: (item: FilterItem, position: Int) -> Unit
) : (AdapterDelegateViewHolder<FilterDurationInfiniteUiEntity, ItemDurationInfiniteFilterBinding>) -> Unit {
    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewHolder<FilterDurationInfiniteUiEntity, ItemDurationInfiniteFilterBinding>) {
        // Set once per holder, but item and absoluteAdapterPosition are read at click time, so
        // they reflect the current binding; repeat clicks within 500 ms are debounced.
        adapterDelegateViewBinding.binding.root.setDebouncedClickListener(500L) {
            onItemClick(
                adapterDelegateViewBinding.item,
                adapterDelegateViewBinding.absoluteAdapterPosition
            )
        }

        // Runs on every bind, so a recycled holder drops the previous item's selected state.
        adapterDelegateViewBinding.bind {
            adapterDelegateViewBinding.binding.root.isSelected =
                adapterDelegateViewBinding.item.isChecked
        }
    }
}
