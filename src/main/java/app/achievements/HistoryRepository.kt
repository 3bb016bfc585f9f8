package app.achievements

import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.Achievement
import com.welmetor.yogaclub.feature.main.profile.main.data.network.response.HistoryItem

/** The user's history of finished lessons, page by page, and the achievements ready for them. */
interface HistoryRepository {
    /** The number of history pages the server reported; unknown (null) until the first page is read. */
    var totalCount: Int?

    suspend fun getHistory(page: Int): List<HistoryItem>

    suspend fun getReadyAchievements(): List<Achievement>
}
