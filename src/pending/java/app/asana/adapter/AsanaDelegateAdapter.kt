package app.asana.adapter

import androidx.recyclerview.widget.DiffUtil
import app.ui.adapter.AdapterDelegate
import app.ui.adapter.DelegatingAdapter
import preview.model.PreviewListItem

class AsanaDelegateAdapter(onAsanaClick: (Long) -> Unit = IgnoreLongClick) :
    DelegatingAdapter<PreviewListItem>(AsanaItemDiffCallback()) {

    init {
        delegatesManager.add(AsanaDelegates.asanaDelegate(onAsanaClick))
        delegatesManager.add(
            AdapterDelegate(
                AsanaGroupInflater,
                AsanaGroupItemMatcher,
                AsanaGroupBinder,
                AsanaGroupParentInflaterProvider
            )
        )
        delegatesManager.add(
            AdapterDelegate(
                DetailAsanaInflater,
                DetailAsanaItemMatcher,
                DetailAsanaDelegateBinder(onAsanaClick),
                DetailParentInflaterProvider
            )
        )
    }

    class AsanaItemDiffCallback : DiffUtil.ItemCallback<PreviewListItem>() {
        override fun areItemsTheSame(oldItem: PreviewListItem, newItem: PreviewListItem): Boolean {
            return oldItem.viewType() == newItem.viewType()
        }

        override fun areContentsTheSame(
            oldItem: PreviewListItem,
            newItem: PreviewListItem
        ): Boolean = oldItem.itemId == newItem.itemId
    }
}
