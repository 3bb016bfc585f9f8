package delegates

import adapter.AdapterDelegateViewHolder
import app.main.uientity.FilterDurationInfiniteUiEntity
import app.ui.binding.ItemDurationInfiniteFilterBinding
import ui.items.FilterItem
import viewutils.ViewClickDebouncer

class CategoryDelegateInitializer(
    private val onItemClick: (item: FilterItem, position: Int) -> Unit
) : (AdapterDelegateViewHolder<FilterDurationInfiniteUiEntity, ItemDurationInfiniteFilterBinding>) -> Unit {
    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewHolder<FilterDurationInfiniteUiEntity, ItemDurationInfiniteFilterBinding>) {
        ViewClickDebouncer.setOnClickNoDebounce(adapterDelegateViewBinding.binding.root, 500L) {
            onItemClick(
                adapterDelegateViewBinding.item,
                adapterDelegateViewBinding.absoluteAdapterPosition
            )
        }

        adapterDelegateViewBinding.bind {
            adapterDelegateViewBinding.binding.root.isSelected =
                adapterDelegateViewBinding.item.checked
        }
    }
}
