/*
 * Shows day entries whose selection toggles on tap. The adapter hands every holder the same
 * mutable list, and each tap writes the new selected state straight back into that row's
 * DayItemData, so the shared list itself records which days are checked.
 */
package ui.notifications

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.notification.DayItemData
import app.ui.binding.ItemDayBinding
import utils.setDebouncedClickListener

class DayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill this list directly, and nothing here notifies the RecyclerView when it changes.
     */
    val items = mutableListOf<DayItemData>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DayViewHolder.create(parent, items)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DayViewHolder).bind(items[position])
    }

    class DayViewHolder(
        val binding: ItemDayBinding,
        val items: List<DayItemData>
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DayItemData) {
            binding.day.text = item.name
            binding.root.isSelected = item.isChecked
            binding.root.setDebouncedClickListener(500L) {
                // The view flag and the item flag are flipped together, so a recycled view rebinds
                // to the same state.
                binding.root.isSelected = !binding.root.isSelected
                item.isChecked = binding.root.isSelected
                Log.e("testDataItems", items.toString())
            }
        }

        companion object {
            fun create(parent: ViewGroup, items: List<DayItemData>): DayViewHolder {
                val itemBinding = ItemDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DayViewHolder(itemBinding, items)
            }
        }
    }
}
