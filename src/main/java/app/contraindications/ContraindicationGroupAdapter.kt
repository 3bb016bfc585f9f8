/*
 * Shows each contraindication group as a row with an optional title and a nested list. Every bind
 * builds a fresh child ContraindicationsAdapter. The groups list is filled from outside, and any
 * change in a child hands the whole groups list to listener, so the caller always sees every group
 * at once.
 */
package app.contraindications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding.ItemGroupContraindicationsBinding
import contraindication.ContraindicationsData

class ContraindicationGroupAdapter(val listener: (List<ContraindicationsData>) -> Unit) :
    RecyclerView.Adapter<ViewHolder>() {
    class GroupViewHolder(val binding: ItemGroupContraindicationsBinding) :
        ViewHolder(binding.root) {
        companion object
    }

    val groups = ArrayList<ContraindicationsData>()
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder as GroupViewHolder
        val group = groups[position]
        holder.binding.apply {
            // A null kind becomes an empty mode, which the child adapter treats like any value
            // other than "checkbox", so the rows are radio rows.
            val adapter = ContraindicationsAdapter(
                changeListener = {
                    listener.invoke(groups)
                },
                group.kind ?: ""
            )
            // A null or empty displayName hides the title.
            if (group.displayName?.isNotEmpty() == true) {
                titleTV.text = group.displayName
                titleTV.isVisible = true
            } else {
                titleTV.isGone = true
            }
            recyclerView.adapter = adapter
            // Items go into the adapter created just above, so rebinding a row does not duplicate
            // them; a null list leaves the nested list empty.
            group.contraindications?.let {
                adapter.contraindications.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGroupContraindicationsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GroupViewHolder(binding)
    }

    override fun getItemCount() = groups.size
}
