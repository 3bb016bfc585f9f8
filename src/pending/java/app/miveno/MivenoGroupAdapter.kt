package app.miveno

import androidx.recyclerview.widget.DiffUtil
import app.asana.adapter.asanaDelegate
import app.asana.adapter.AsanaGroupInflater
import app.asana.adapter.AsanaGroupItemMatcher
import app.asana.adapter.AsanaGroupBinder
import app.asana.adapter.AsanaGroupParentInflaterProvider
import preview.model.PreviewListItem
import ud.e_2
import vd.b_2

class MivenoGroupAdapter(onItemClick: (asanaId: Long) -> Unit) :
    e_2<PreviewListItem>(DiffCallback()) {

    init {
        d.apply {
            a(onItemClick.asanaDelegate())
            a(
                b_2(
                    AsanaGroupInflater.instance,
                    AsanaGroupItemMatcher.instance,
                    AsanaGroupBinder.instance,
                    AsanaGroupParentInflaterProvider.instance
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
            return oldItem.viewType() == newItem.viewType()
        }

    }
}
