/*
 * Lists rewards with a name, a value and a color that tints both the circle image and the name
 * text. ListAdapter diffs each submitted list on a background thread through DiffCallback.
 */
package ui.adapters

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.recycler.binding.BindingViewHolder
import ui.items.RewardUiEntity

class FilterItemAdapter : ListAdapter<RewardUiEntity, BindingViewHolder>(DiffCallback()) {


    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            textRewardName.text = item.rewardName
            textRewardValue.text = item.rewardValue
            imgCircle.imageTintList = ColorStateList.valueOf(item.rewardColor)
            textRewardName.setTextColor(item.rewardColor)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return BindingViewHolder.create(parent)
    }


    class DiffCallback : DiffUtil.ItemCallback<RewardUiEntity>() {
        /**
         * Rows are matched by rewardName alone, so two rewards with the same name are treated as
         * the same row.
         */
        override fun areItemsTheSame(oldItem: RewardUiEntity, newItem: RewardUiEntity): Boolean {
            return oldItem.rewardName == newItem.rewardName
        }

        /**
         * Contents compare with RewardUiEntity equality, so any differing field rebinds the row.
         */
        override fun areContentsTheSame(oldItem: RewardUiEntity, newItem: RewardUiEntity): Boolean {
            return oldItem == newItem
        }

    }
}
