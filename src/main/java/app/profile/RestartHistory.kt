/*
 * Event carrying a list of history items; data-class equality compares the lists.
 */
package app.profile

import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.HistoryItem
import ui.events.Event

data class RestartHistory(
    val items: List<HistoryItem>,
) : Event
