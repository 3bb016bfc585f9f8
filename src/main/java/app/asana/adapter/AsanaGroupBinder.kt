package app.asana.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import app.ui.binding.ItemAsanaSkeletonBinding
import preview.model.UnidentifiedItem

// Placeholder rows have nothing to bind.
val AsanaGroupBinder: (AdapterDelegateViewHolder<UnidentifiedItem, ItemAsanaSkeletonBinding>) -> Unit = { it ->
}
