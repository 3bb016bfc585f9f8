package eltabex

import adapter.DelegatingAdapter
import adapter.dsl.AdapterDelegate
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.ItemSearchAsanaBinding
import search.SearchAsanaUiEntity
import ui.click.ViewClickDebouncer

class AsanaAdapter(
    onAsanaClick: (Long) -> Unit = DefaultAsanaClick,
) : DelegatingAdapter<SearchAsanaUiEntity>(
    diffUtilItemCallback = AsanaDiffCallback()
) {
    init {
        differ += AdapterDelegate<SearchAsanaUiEntity, ItemSearchAsanaBinding>(
            InflateAsanaBinding,
            IsAsanaItem,
            {
                bind {
                    ViewClickDebouncer.setDebouncedClickListener(binding_.root, 500L) {
                        onAsanaClick.invoke(uiEntity.id)
                    }
                    binding_.name.text = uiEntity.name
                    binding_.categoryName.text = uiEntity.categoryName
                }
            },
            InflaterFromParent
        )
    }

    class AsanaDiffCallback : DiffUtil.ItemCallback<SearchAsanaUiEntity>() {
        override fun a(
            oldItem: SearchAsanaUiEntity,
            newItem: SearchAsanaUiEntity
        ): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun b(
            oldItem: SearchAsanaUiEntity,
            newItem: SearchAsanaUiEntity
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
