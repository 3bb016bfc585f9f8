/*
 * Event carrying a full list of history items that replaces the list currently shown.
 */
package history

import ui.events.Event
import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.HistoryItem

data class RestartHistoryEvent(
    val items: List<HistoryItem>
) : Event {
    override fun toString(): String = "RestartHistory(items=$items)"
}
