/*
 * Assembles the delegate for single asana rows from an ItemAsanaBinding inflater, a type matcher,
 * a setup block and a provider of the parent's LayoutInflater.
 */
package app.asana.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import dsl.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as DelegateListAdapter
import app.ui.binding.ItemAsanaBinding
import preview.model.AsanaPreviewItem
import preview.model.PreviewListItem

object AsanaDelegates {

    /**
     * The setup block registers an AsanaBinder through the holder's bind, so the binder fills the
     * row on each bind.
     */
    fun asanaDelegate(onAsanaClick: (Long) -> Unit): DelegateListAdapter<List<PreviewListItem>> =
        AdapterDelegate<AsanaPreviewItem, PreviewListItem, ItemAsanaBinding>(
            AsanaBindingInflater,
            AsanaItemMatcher,
            { bind(AsanaBinder(this, onAsanaClick)) },
            ParentInflaterProvider
        )

    /**
     * Only the item's type decides the match; the list and position are ignored.
     */
    private val AsanaItemMatcher: (Any, List<Any>, Int) -> Boolean = { item, items: List<Any>, position ->
        item is AsanaPreviewItem
    }

    private val ParentInflaterProvider: (ViewGroup) -> LayoutInflater = { parent ->
        LayoutInflater.from(parent.context)
    }

    /**
     * Passing false leaves attaching the view to RecyclerView, while the container supplies layout
     * params.
     */
    private val AsanaBindingInflater:
                (LayoutInflater, ViewGroup) -> ItemAsanaBinding =
        { inflater, container ->
            ItemAsanaBinding.inflate(inflater, container, false)
        }
}
