/*
 * Fills RecyclerView rows from a fixed list of statistics history entries, with one inflated
 * binding per row. onBindViewHolder shows each item's date, title, signed and coloured total,
 * duration and either its first reward icon or an info layout. The reward image and the whole row
 * get click listener objects built from the item and this adapter, which holds the three callbacks
 * as public properties.
 */
package statistics

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemStatisticsHistoryBinding
import chart.StatisticsHistoryData
import com.bumptech.glide.Glide
import com.welmetor.yogaclub.R
import rewards.Reward

class HistoryAdapter(
    val items: List<StatisticsHistoryData>,
    val ctx: Context,
    val onClickReward: (Reward) -> Unit,
    val onNamedItemAction: (String, Int) -> Unit,
    val onIndexPairAction: (Int,Int) -> Unit
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = ItemStatisticsHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            dateText.text = item.created_at_text
            titleText.text = item.title
            totalText.text = item.total.toString()
            // Only a positive total gets green text and an explicit plus sign, so 5 shows as "+5".
            // Zero and negative totals are red and keep their own sign, so -3 shows as "-3".
            if (item.total > 0) {
                totalText.setTextColor(Color.parseColor("#1D9E49"))
                totalText.text = "+${item.total}"
            } else {
                totalText.setTextColor(Color.parseColor("#F20F0F"))
                totalText.text = "${item.total}"
            }

            val minuts = ctx.getString(R.string.history_minutes)
            // The duration is divided by 60 before the localized minutes label is appended.
            durationText.text = "${item.duration / 60} $minuts"

            // Rows are recycled, so both branches set the visibility of the reward image and the
            // info layout. Without this, a row could keep the state of a previous item. When an
            // item has several rewards, only the first one's icon is loaded.
            if (item.rewards.isNotEmpty()) {
                infoLayout.visibility = View.GONE
                Glide.with(rewardImage)
                    .load(item.rewards.first().iconUrl)
                    .into(rewardImage)

                rewardImage.visibility = View.VISIBLE
            } else {
                rewardImage.visibility = View.GONE
                infoLayout.visibility = View.VISIBLE
            }
            // Both listeners are replaced on every bind, so a recycled row is tied to its current
            // item rather than an earlier one.
            rewardImage.setOnClickListener(ItemClickListener(item, this@HistoryAdapter))
            holder.itemView.setOnClickListener(ItemActionClickListener(item, this@HistoryAdapter))
        }
    }

    override fun getItemCount(): Int = items.size

    inner class HistoryViewHolder(val binding: ItemStatisticsHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}
