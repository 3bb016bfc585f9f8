/*
 * A RecyclerView adapter that shows a list of rewards, each row with a title, a circular icon, an
 * amount badge and a creation date. setItems replaces the whole backing list and redraws every
 * row. Each RewardViewHolder fills its row from one Reward and sends that reward to the listener
 * given at construction when the row is tapped. The language string passes through to every holder
 * and picks the locale for month names.
 */
package app.levels.sheet

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRewardBinding
import com.bumptech.glide.Glide
import java.sql.Date
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import rewards.Reward

class RewardsAdapter(
    private val listener: (reward: Reward) -> Unit,
    private val language: String
) :
    RecyclerView.Adapter<RewardsAdapter.RewardViewHolder>() {

    /**
     * Owned by the adapter: setItems copies the references in, so later changes to the caller's
     * list itself are not seen here.
     */
    private val items = arrayListOf<Reward>()

    override fun getItemCount(): Int = items.size

    /**
     * Clears and refills, then notifyDataSetChanged rebinds every visible row with no item
     * animations.
     */
    fun setItems(rewards: List<Reward>) {
        items.clear()
        items.addAll(rewards)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder =
        RewardViewHolder(
            ItemRewardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), language = language
        )

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        val item = items[position]

        holder.bind(item, listener)
    }

    class RewardViewHolder(
        private val binding: ItemRewardBinding,
        private val language: String
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(reward: Reward, listener: (Reward) -> Unit) {
            // Set on every bind because holders are recycled, so a row must never keep the
            // previous reward's click target.
            itemView.setOnClickListener { listener(reward) }

            with(binding) {
                mainText.text = reward.title ?: ""

                Glide.with(binding.root)
                    .load(reward.iconUrl)
                    .circleCrop()
                    .into(mainIV)

                val counter = reward.amount?.toInt()

                if (counter != null) {
                    when {
                        // Zero hides the badge and greys out the icon by setting saturation to 0.
                        counter == 0 -> {
                            counterCV.visibility = View.GONE

                            mainIV.colorFilter = ColorMatrixColorFilter(
                                ColorMatrix().apply {
                                    setSaturation(0f)
                                }
                            )
                        }
                        // Since zero is caught above, this covers 1 and any negative amount. The
                        // identity matrix undoes a grey filter left by a recycled row.
                        counter <= 1 -> {
                            counterCV.visibility = View.GONE

                            mainIV.colorFilter = ColorMatrixColorFilter(
                                ColorMatrix().apply {
                                    reset()
                                }
                            )
                        }
                        else -> {
                            counterCV.visibility = View.VISIBLE
                            // Shown only for amounts of 2 or more, e.g. amount 3 gives the prefix
                            // character followed by "3".
                            counterText.text = "${Char(215)}$counter"

                            mainIV.colorFilter = ColorMatrixColorFilter(
                                ColorMatrix().apply {
                                    reset()
                                }
                            )
                        }
                    }
                }

                // A null createdAt hides the date. An empty string fails the digit check and is
                // shown as is, leaving the view visible with no text.
                reward.createdAt?.let { date ->
                    dateTV.visibility = View.VISIBLE
                    // A digits-only value holds epoch seconds, anything else is shown as is
                    dateTV.text = if (date.isNotEmpty() && TextUtils.isDigitsOnly(date)) {
                        // Seconds are turned into milliseconds, e.g. "1700000000" becomes
                        // 1700000000000.
                        Timestamp(date.toLong() * 1000).let {
                            val dateFormat = Date(
                                it.time
                            )
                            val now = Calendar.getInstance().time

                            // Only the exact string "English" selects English month names. Any
                            // other value falls back to Russian.
                            val locale: Locale = when (language) {
                                "English" -> Locale.ENGLISH
                                else -> Locale("ru")
                            }

                            // Both years are formatted in the device's default time zone. When the
                            // year matches the current one, only the day and month are shown;
                            // otherwise the year is appended.
                            val year: String =
                                SimpleDateFormat("yyyy").format(dateFormat)
                            val thisYear = SimpleDateFormat("yyyy").format(now)

                            if (year == thisYear) {
                                SimpleDateFormat("dd MMMM", locale).format(
                                    dateFormat
                                )
                            } else SimpleDateFormat("dd MMMM yyyy", locale).format(
                                dateFormat
                            )
                        }
                    } else date
                } ?: run { binding.dateTV.visibility = View.GONE }
            }
        }
    }

}
