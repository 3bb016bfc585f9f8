/*
 * Serves as the setup step for the group delegate. It registers a DetailAsanaBinder, carrying the
 * click callback, on each holder it receives, so rows are filled on every bind.
 */
package app.asana.adapter

import app.miveno.MivenoGroupPreviewUiEntity
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import app.ui.binding.ItemAsanaGroupBinding

class DetailAsanaDelegateBinder(private val onClick: (Long) -> Unit) :
    (AdapterDelegateViewHolder<MivenoGroupPreviewUiEntity, ItemAsanaGroupBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<MivenoGroupPreviewUiEntity, ItemAsanaGroupBinding>) =
        holder.bind(DetailAsanaBinder(holder, onClick))
}
