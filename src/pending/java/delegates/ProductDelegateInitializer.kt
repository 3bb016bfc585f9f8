package delegates

import adapter.AdapterDelegateViewHolder
import app.ui.binding.ItemDurationFilterBinding
import ui.items.FilterChipUiEntity
import ui.items.FilterItem
import viewutils.ViewClickDebouncer

class ProductDelegateInitializer(
    private val onItemClick: (FilterItem, Int) -> Unit
) : (AdapterDelegateViewHolder<FilterChipUiEntity, ItemDurationFilterBinding>) -> Unit {
    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewHolder<FilterChipUiEntity, ItemDurationFilterBinding>) {
        ViewClickDebouncer.setOnClickNoDebounce(adapterDelegateViewBinding.binding.root, 500L) {
            onItemClick(
                adapterDelegateViewBinding.item,
                adapterDelegateViewBinding.absoluteAdapterPosition
            )
        }

        adapterDelegateViewBinding.bind {
            adapterDelegateViewBinding.binding.textTopicName.text =
                adapterDelegateViewBinding.item.text
            adapterDelegateViewBinding.binding.textTopicName.isSelected =
                adapterDelegateViewBinding.item.checked
            adapterDelegateViewBinding.binding.textTopicName.isEnabled =
                adapterDelegateViewBinding.item.enabled
        }
    }
}
