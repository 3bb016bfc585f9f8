/*
 * Shows a list of past lessons in a RecyclerView, with one inflated row for each HistoryItem in
 * the public items list. The owner fills and clears that list itself and then calls
 * notifyDataSetChanged, while the adapter only reads it. onBindViewHolder fills each row with the
 * lesson's title, minutes, date, counts, calories and preview image. It also sets a debounced row
 * click that calls one of two callbacks, depending on whether the item belongs to a challenge.
 */
package history

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welmetor.yogaclub.R
import app.ui.binding.HistoryLessonsGroupBinding
import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.HistoryItem
import app.dates.DateFormats
import org.joda.time.DateTime
import resources.ResourceProvider
import app.extensions.string
import utils.setDebouncedClickListener

/**
 * itemListener receives a lesson's title and id, and lessonClickListener receives a challenge id
 * and day position; both are called only from the row click set in onBindViewHolder.
 */
class HistoryAdapter(
    private val itemListener: (String, Int) -> Unit,
    private val lessonClickListener: (Int, Int) -> Unit,
    private val resourceProvider: ResourceProvider
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    val items = arrayListOf<HistoryItem>()

    class HistoryViewHolder(val binding: HistoryLessonsGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): HistoryViewHolder {
                val context = parent.context
                val binding = HistoryLessonsGroupBinding.inflate(LayoutInflater.from(context), parent, false)
                return HistoryViewHolder(binding)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {

        val item = items[position]
        val itemListener = itemListener
        val lessonClickListener = lessonClickListener
        val resourceProvider = resourceProvider


        with(holder.binding) {
            nameText.text = item.lesson.title
            // Duration is divided by 60 before the minutes label is appended, so a duration of 180
            // shows as 3.
            durationText.text = "${item.duration / 60} ${durationText.string(R.string.history_minutes)}"
            // createdAt is multiplied by 1000 because DateTime takes milliseconds, which treats
            // createdAt as seconds since the epoch; a value of 1 becomes 1000.
            recentDateLabel.text = DateTime(item.createdAt * 1000L).toString(DateFormats.historyDate)
            // getQuantityString uses the count both to pick the plural form and as the format
            // argument, so the number appears in the text.
            mivenoCountText.text = resourceProvider.getQuantityString(R.plurals.miveno_plurals, item.lesson.mivenoCount, item.lesson.mivenoCount)
            pointsText.text = resourceProvider.getQuantityString(R.plurals.points_plurals, item.lesson.points, item.lesson.points)
            kcalCountText.text = resourceProvider.getString(R.string.kcal, item.lesson.kkal)
            Glide.with(root).load(item.lesson.thumbnailMediumUrl).into(lessonPreviewImage)

            giftImage.isVisible = item.isFree

            // Clicks within 500 ms of a previous one are ignored. An item with a challengeId goes
            // to lessonClickListener and must also have a non-null dayPosition, and every other
            // item goes to itemListener.
            root.setDebouncedClickListener(500L) {
                Log.d("1234", "${item.challengeId}  ${item.dayPosition}   ${item.lesson.title}")
                when {
                    item.challengeId != null -> lessonClickListener(item.challengeId, item.dayPosition!!)
                    else -> itemListener(item.lesson.title, item.lesson.id.toInt())
                }
            }

            Glide.with(root).load(item.lesson.thumbnailMediumUrl).into(lessonPreviewImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
        HistoryViewHolder.create(parent)
}
