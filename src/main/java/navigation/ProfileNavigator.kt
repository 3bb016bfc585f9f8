package navigation

import android.os.Bundle
import app.model.Level
import rewards.Reward

/** Where the profile and its menu lead. */
interface ProfileNavigator {
    fun navigateBack()
    fun back()
    fun openEditProfile()
    fun openChallengesScreen()
    fun openMivenoScreen()
    fun openNotifications()
    fun openStatistics()
    fun openLanguage()
    fun openGoogleFit()
    fun openSubscriptionManagement()
    fun openComplaint()
    fun openWebView(url: String)
    fun openHistory()
    fun openRewards(level: Level?, levelName: String?, nextLevelText: String)
    fun openFullReward(reward: Reward)
    fun openLessonDetails(title: String, lessonId: Int)
    fun openChallengeDetails(challengeId: Int)
    fun openGiftScreen()
    fun openTripleScreen()
    fun onStatisticsReset()
    fun openSignIn()
    fun openContraindicationsMiveno()

    /** The gift's delivery details (from the card payment page), with [bundle] as their arguments. */
    fun navigateTo(bundle: Bundle)

    /** The gift's delivery details over this screen (subscription management's send gift), with [bundle] as their arguments. */
    fun navigate(bundle: Bundle)

    fun goBack()
}
