package lesson

import com.welmetor.yogaclub.data.network.response.UserNetworkEntity
import rewards.RewardsData

/** What a finished lesson earned, and the user as the server then has it. */
data class LessonRewards(
    val lessonHistoryData: List<RewardsData>,
    val contraindicationUser: UserNetworkEntity?,
)
