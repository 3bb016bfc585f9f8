/*
 * Shows a list of strings in a RecyclerView, putting each string into the main text view of its
 * own inflated row.
 */
package app.items

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ItemCompositionBinding

class LabelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Callers change this list directly, so they must call a notify method themselves before the
     * rows update.
     */
    val items = ArrayList<String>()

    class LabelViewHolder(val binding: ItemCompositionBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): LabelViewHolder {
                val binding = ItemCompositionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LabelViewHolder(binding)
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LabelViewHolder.create(parent)
    }

    override fun getItemCount() = items.size


    /**
     * The cast holds because onCreateViewHolder only ever builds LabelViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as LabelViewHolder){
        val label = items[position]
        binding.mainText.text = label
    }


}
