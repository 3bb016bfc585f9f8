/*
 * Adapter for PreviewListItem lists that diffs updates asynchronously and routes each item to one
 * of two registered delegates. The asana delegate passes the clicked asanaId to onItemClick. The
 * group delegate is built from the AsanaGroup inflater, matcher, binder and parent inflater
 * provider.
 */
package app.miveno

import androidx.recyclerview.widget.DiffUtil
import app.asana.adapter.AsanaDelegates
import app.asana.adapter.AsanaGroupInflater
import app.asana.adapter.AsanaGroupItemMatcher
import app.asana.adapter.AsanaGroupBinder
import app.asana.adapter.AsanaGroupParentInflaterProvider
import preview.model.PreviewListItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as e_2
import dsl.AdapterDelegate as b_2

class MivenoGroupAdapter(onItemClick: (asanaId: Long) -> Unit) :
    e_2<PreviewListItem>(DiffCallback()) {

    init {
        delegatesManager.apply {
            addDelegate(AsanaDelegates.asanaDelegate(onItemClick))
            addDelegate(
                b_2(
                    AsanaGroupInflater,
                    AsanaGroupItemMatcher,
                    AsanaGroupBinder,
                    AsanaGroupParentInflaterProvider
                )
            )
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PreviewListItem>() {

        override fun areItemsTheSame(oldItem: PreviewListItem, newItem: PreviewListItem): Boolean {
            return oldItem.getItemId() == newItem.getItemId()
        }

        override fun areContentsTheSame(
            oldItem: PreviewListItem,
            newItem: PreviewListItem,
        ): Boolean {
            // Contents count as equal when view types match; for MivenoGroupPreviewUiEntity the
            // view type is its hashCode, so it tracks every field value.
            return oldItem.viewType() == newItem.viewType()
        }

    }
}
