/*
 * Builds the asana list adapter by registering three delegates: single asana rows,
 * UnidentifiedItem rows inflated from ItemAsanaSkeletonBinding, and group rows with a nested list.
 * Each delegate is picked by the item's runtime type, and one click callback reaches single and
 * nested rows alike.
 */
package app.asana.adapter

import androidx.recyclerview.widget.DiffUtil
import dsl.AdapterDelegate
import delegation.DelegatingAdapter
import preview.model.PreviewListItem

class AsanaDelegateAdapter(onAsanaClick: (Long) -> Unit = IgnoreLongClick) :
    DelegatingAdapter<PreviewListItem>(AsanaItemDiffCallback()) {

    init {
        delegatesManager.addDelegate(AsanaDelegates.asanaDelegate(onAsanaClick))
        delegatesManager.addDelegate(
            AdapterDelegate(
                AsanaGroupInflater,
                AsanaGroupItemMatcher,
                AsanaGroupBinder,
                AsanaGroupParentInflaterProvider
            )
        )
        delegatesManager.addDelegate(
            AdapterDelegate(
                DetailAsanaInflater,
                DetailAsanaItemMatcher,
                DetailAsanaDelegateBinder(onAsanaClick),
                DetailParentInflaterProvider
            )
        )
    }

    /**
     * Items count as the same when their view types match, and their contents count as equal when
     * their item ids match. For example, two asana items with ids 4 and 9 are the same slot with
     * changed contents.
     */
    class AsanaItemDiffCallback : DiffUtil.ItemCallback<PreviewListItem>() {
        override fun areItemsTheSame(oldItem: PreviewListItem, newItem: PreviewListItem): Boolean {
            return oldItem.viewType() == newItem.viewType()
        }

        override fun areContentsTheSame(
            oldItem: PreviewListItem,
            newItem: PreviewListItem
        ): Boolean = oldItem.getItemId() == newItem.getItemId()
    }
}
