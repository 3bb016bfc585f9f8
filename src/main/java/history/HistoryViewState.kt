/*
 * Immutable screen state holding the user, the loaded history items and the current history page,
 * which starts at 1.
 */
package history

import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.HistoryItem
import app.model.EmptyEntity
import app.model.Entity
import app.common.observers.ViewState

data class HistoryViewState(
    val user: Entity = EmptyEntity(),
    val history: List<HistoryItem> = ArrayList(),
    val historyPage: Int = 1
) : ViewState
