/*
 * Click handler for one history row. On invoke it ignores the clicked view and passes the lesson
 * title, the lesson id as an Int, the adapter position, challengeId and dayPosition to the
 * listener.
 */
package app.profile

import android.view.View
import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.HistoryItem

class HistoryItemClickListener(
    private val listener: (String, Int, Int, Int?, Int?) -> Unit,
    private val historyItem: HistoryItem,
    private val position: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        listener.invoke(
            historyItem.lesson.title,
            historyItem.lesson.id.toInt(),
            position,
            historyItem.challengeId,
            historyItem.dayPosition,
        )
    }

}
