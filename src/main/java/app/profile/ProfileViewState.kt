/*
 * Profile screen state holding the user, language, history list and its page, achievement count
 * and advertisement switch.
 */
package app.profile

import app.common.observers.ViewState
import app.model.Entity
import app.model.EmptyEntity
import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.HistoryItem

/**
 * Defaults give an empty user and history, page 1 and the advertisement switch on.
 */
data class ProfileViewState(
    val user: Entity = EmptyEntity(),
    val language: String = "",
    val history: List<HistoryItem> = ArrayList(),
    val countOfReadyAchievements: Int = 0,
    val historyPage: Int = 1,
    val isAdvertisementShowChecked: Boolean = true
) : ViewState
