package app.navigation

import com.github.terrakok.cicerone.Router
import mainscreen.RootScreenCreator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import navigation.RewardsNavigator
import rewards.Reward

class AppNavigator(private val router: Router) : RewardsNavigator {

    override fun showLevelUp(level: Long, points: Int, title: String?) {
        router.navigateTo(
            FragmentScreen(
                "LevelUpScreen", true,
                LevelUpScreen(
                    level = level,
                    points = points,
                    title = title
                )
            )
        )
    }

    override fun showRewardDialog(
        reward: Reward,
        challengeId: Long?,
        amount: Int?,
        message: String?
    ) {
        router.navigateTo(
            FragmentScreen(
                "RewardScreen", true,
                RewardScreen(
                    reward = reward,
                    challengeId = challengeId,
                    amount = amount,
                    message = message
                )
            )
        )
    }

    override fun navigateToRoot() {
        router.newRootScreen(FragmentScreen("HomeFragment", true, RootScreenCreator))
    }

    override fun navigateBack() {
        router.exit()
    }

    /** The lesson result screen (RaltaTor). */
    override fun openLessonResult(viewedDuration: Long, lessonProgress: Int) {
        router.navigateTo(navigation.Screens.lessonResult(viewedDuration, lessonProgress, ""))
    }

    override fun openPaywall() {
        router.navigateTo(navigation.Screens.triplePaywall())
    }
}
