/*
 * Sets up a holder for FilterChipUiEntity chips. A debounced click listener is installed once per
 * holder. The bind block copies the chip's text, checked state and enabled state onto the topic
 * view on every bind.
 */
package delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import app.ui.binding.ItemDurationFilterBinding
import ui.items.FilterChipUiEntity
import ui.items.FilterItem
import utils.setDebouncedClickListener

class ProductDelegateInitializer(
    private val onItemClick: (FilterItem, Int) -> Unit
) : (AdapterDelegateViewHolder<FilterChipUiEntity, ItemDurationFilterBinding>) -> Unit {
    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewHolder<FilterChipUiEntity, ItemDurationFilterBinding>) {
        // The item and absoluteAdapterPosition are read when the click fires, so a recycled holder
        // reports the item it currently shows; clicks within 500 ms are dropped.
        adapterDelegateViewBinding.binding.root.setDebouncedClickListener(500L) {
            onItemClick(
                adapterDelegateViewBinding.item,
                adapterDelegateViewBinding.absoluteAdapterPosition
            )
        }

        // All three properties are reset on each bind, so no state from a previously shown chip
        // carries over to a recycled view.
        adapterDelegateViewBinding.bind {
            adapterDelegateViewBinding.binding.textTopicName.text =
                adapterDelegateViewBinding.item.text
            adapterDelegateViewBinding.binding.textTopicName.isSelected =
                adapterDelegateViewBinding.item.isChecked
            // Disabling the view only changes how it looks and reacts to input; the listener on
            // root still forwards clicks.
            adapterDelegateViewBinding.binding.textTopicName.isEnabled =
                adapterDelegateViewBinding.item.enabled
        }
    }
}
