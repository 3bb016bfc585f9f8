/*
 * Shows tips as buttons in a RecyclerView and keeps at most one marked as selected. Each holder
 * gets a wrapper callback from onCreateViewHolder. A click clears every flag, marks the tip whose
 * label matches, redraws every row and then passes the tip to the adapter's onItemClick.
 */
package app.items

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import tips.Tip
import app.ui.binding.ItemPriceThankfullBinding

class TipListAdapter(
    val onItemClick: (Tip) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>()
{


    val tips = ArrayList<Tip>()


    override fun getItemCount(): Int {
        return tips.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val onTipClick: (Tip) -> Unit = {
            tips.forEach {
                it.isSelected = false
            }
            tips.find { tip -> tip.label == it.label }?.isSelected = true
            notifyDataSetChanged()
            onItemClick(it)

        }
        return TipViewHolder.create(parent, onTipClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as TipViewHolder){
        val item = tips[position]
        binding.continueButton.text = item.label
        val selectedColor = "#1EA149"
        // A selected tip gets a green background with white text, and the others get light grey
        // with black text.
        if(item.isSelected) {
            binding.continueButton.setBackgroundColor(Color.parseColor(selectedColor))
            binding.continueButton.setTextColor(Color.WHITE)
        }else {
            binding.continueButton.setBackgroundColor(Color.parseColor("#F3F3F3"))
            binding.continueButton.setTextColor(Color.BLACK)
        }

        binding.continueButton.setOnClickListener {
            // Inside with, the holder receiver is searched first, so this calls the holder's
            // selection wrapper and not the adapter's callback directly.
            onItemClick(item)
        }

    }

    class TipViewHolder(val binding: ItemPriceThankfullBinding, val onItemClick: (Tip) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup, onItemClick: (Tip) -> Unit): TipViewHolder {
                val binding = ItemPriceThankfullBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return TipViewHolder(binding, onItemClick)
            }
        }
    }

}
