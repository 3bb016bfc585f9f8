/*
 * Shows at most ten history entries in a RecyclerView, binding each HistoryItem to an
 * ItemHistoryBinding row. The caller fills the public items list, and the adapter caps the row
 * count at ten, turning the tenth slot into a view-all row. Each row gets a debounced click that
 * builds a HistoryItemClickListener for that row's item and position, which then passes the item's
 * data to the constructor listener.
 */
package app.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dates.DateFormats
import app.extensions.string
import utils.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.welmetor.yogaclub.R
import app.ui.binding.ItemHistoryBinding
import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.HistoryItem
import org.joda.time.DateTime
import java.util.Locale

class HistoryAdapter(
    private val listener: (String, Int, Int, Int?, Int?) -> Unit,
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    /**
     * Filled from outside; nothing in this adapter calls a notify method when the list changes.
     */
    val items = ArrayList<HistoryItem>()

    private val maxItems = 10

    /**
     * Caps rows at maxItems, so 4 items give 4 rows and 15 items give 10 rows.
     */
    override fun getItemCount(): Int = if (items.size <= maxItems) items.size else maxItems

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HistoryViewHolder.create(parent)

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val historyItem = items[position]
        val itemClickCallback = listener
        with(holder.binding) {
            // A new listener is built on every bind so the click carries this row's item and
            // position. On the view-all row it still passes the tenth item's data, with position
            // 9.
            root.setDebouncedClickListener(500L) { HistoryItemClickListener(itemClickCallback, historyItem, position)(root) }
            // The last visible slot shows a "view all" entry instead of a lesson
            if (position == 9) {
                // Index 9 exists only when items holds ten or more entries, because getItemCount
                // stops at ten.
                Glide.with(root).asDrawable().load(R.drawable.ic_show_all).into(lessonImage)
                name.text = tvTime.string(R.string.profile_view_all)
                tvTime.text = ""
                date.text = ""
                // Both branches set every view, since a recycled holder keeps whatever its
                // previous row showed.
                imageView.visibility = View.GONE
            } else {
                Glide.with(root).load(historyItem.lesson.thumbnailMediumUrl).into(lessonImage)
                // Replaces the process-wide default locale on each bind, chosen from the
                // app_language string, before the date below is formatted.
                Locale.setDefault(
                    if (tvTime.string(R.string.app_language) == "English") Locale.ENGLISH
                    else Locale("ru")
                )
                name.text = historyItem.lesson.title
                tvTime.text =
                    "${historyItem.duration / 60} ${tvTime.string(R.string.history_minutes)}"
                // createdAt is multiplied by 1000 because DateTime takes milliseconds, so 60
                // becomes 60000.
                date.text = DateTime(historyItem.createdAt * 1000).toString(DateFormats.historyDate)
                imageView.visibility = View.VISIBLE
            }
        }
    }

    class HistoryViewHolder(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Inflates without attaching to the parent, because RecyclerView adds the row view
             * itself.
             */
            fun create(parent: ViewGroup): HistoryViewHolder =
                HistoryViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
