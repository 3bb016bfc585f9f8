/*
 * Shows a list of rewards, one row each. updateRewards swaps in a whole new list and redraws every
 * row. Binding a row copies one entry's name and value into its two texts and tints its circle
 * with the entry's colour.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemLessonRewardBinding
import ui.items.RewardUiEntity

/** A lesson's reward points, one row per quality (flexibility, stamina, ...). */
class RewardsAdapter : RecyclerView.Adapter<RewardsAdapter.RewardViewHolder>() {

    private var rewards: List<RewardUiEntity> = emptyList()

    fun updateRewards(rewards: List<RewardUiEntity>) {
        this.rewards = rewards
        // Every row is redrawn because the old and new lists are not compared; without this call
        // the item count and the rows on screen would stay stale.
        notifyDataSetChanged()
    }

    override fun getItemCount() = rewards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RewardViewHolder(ItemLessonRewardBinding.inflate(RewardParentInflaterFactory(parent), parent, false))

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) = with(holder.binding) {
        val reward = rewards[position]
        textRewardName.text = reward.rewardName
        textRewardValue.text = reward.rewardValue
        imgCircle.setColorFilter(reward.rewardColor)
    }

    class RewardViewHolder(val binding: ItemLessonRewardBinding) : RecyclerView.ViewHolder(binding.root)
}
