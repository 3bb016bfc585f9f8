package navigation

import rewards.Reward

/** Where the end of a lesson leads: its rewards, the level-up and the lesson result. */
interface RewardsNavigator {
    fun showLevelUp(level: Long, points: Int, title: String?)
    fun showRewardDialog(reward: Reward, challengeId: Long?, amount: Int?, message: String?)
    fun navigateToRoot()
    fun navigateBack()
    fun openLessonResult(viewedDuration: Long, lessonProgress: Int, sharingImage: String)
    fun openPaywall()
}
