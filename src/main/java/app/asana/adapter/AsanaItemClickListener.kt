/*
 * Reports the bound item's entity id to the given callback when a row is tapped.
 */
package app.asana.adapter

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import app.ui.binding.ItemAsanaBinding
import preview.model.AsanaPreviewItem

class AsanaItemClickListener(
    private val onClick: (Long) -> Unit,
    private val binding: AdapterDelegateViewHolder<AsanaPreviewItem, ItemAsanaBinding>
) : (View) -> Unit {

    /**
     * The item is read at tap time, so a recycled holder reports its current item.
     */
    override fun invoke(view: View) = onClick(binding.item.entityId)
}
