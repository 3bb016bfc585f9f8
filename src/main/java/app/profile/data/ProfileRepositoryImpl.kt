/*
 * Serves paged history and rewards from ProfileApi, remembering the total page count from the
 * first history response. totalCount is shared mutable state and stays null until that first call
 * completes.
 */
package app.profile.data

import android.util.Log
import app.achievements.HistoryRepository
import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.HistoryItem
import profileapi.ProfileApi

class ProfileRepositoryImpl(private val historyApi: ProfileApi) : HistoryRepository {

    override var totalCount: Int? = null

    override suspend fun getHistory(page: Int): List<HistoryItem> {
        // The total count is taken from the first response; pages past it are not requested
        totalCount?.let {
            // The comparison is strict: with totalPages 3, page 3 is still fetched, but page 4
            // returns an empty list without a request.
            if (page > it) {
                return emptyList()
            }
            val history = historyApi.getHistory(page)
            return history.items
        }
        val history = historyApi.getHistory(page)
        // This is set only in the null branch, so later responses never update it.
        totalCount = history.pagination.totalPages
        Log.d("1234", " getHistory = " + history.items.map { it.challengeId  })
        return history.items
    }

    override suspend fun getReadyAchievements() = historyApi.getRewards()
}
