package app.asana.adapter

import app.ui.adapter.AdapterDelegateViewHolder
import app.ui.binding.ItemAsanaSkeletonBinding
import preview.model.UnidentifiedItem

// Placeholder rows have nothing to bind.
val AsanaGroupBinder: (AdapterDelegateViewHolder<UnidentifiedItem, ItemAsanaSkeletonBinding>) -> Unit = { it ->
}
