/*
 * Implements RewardsNavigator by turning each navigation request into a Cicerone Router command.
 * The level-up, reward and paywall screens are pushed onto the back stack. The lesson result
 * replaces the current screen, the root call resets the stack to the home screen, and back exits
 * the current screen. The class holds no state of its own; all back-stack state lives in the
 * injected router.
 */
package app.navigation

import com.github.terrakok.cicerone.Router
import mainscreen.RootScreenCreator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import navigation.RewardsNavigator
import rewards.Reward

class AppNavigator(private val router: Router) : RewardsNavigator {

    override fun showLevelUp(level: Long, points: Int, title: String?) {
        // Passing false keeps the previous fragment in the container, so the level-up screen sits
        // on top of it.
        router.navigateTo(
            FragmentScreen(
                "LevelUpScreen", false,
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
                "RewardScreen", false,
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
        // Discards the whole back stack, so back from the home screen leaves it rather than
        // returning to the screen that called this.
        router.newRootScreen(FragmentScreen("HomeFragment", true, RootScreenCreator))
    }

    override fun navigateBack() {
        router.exit()
    }

    /** The lesson result screen (RaltaTor), in the player's place; the cards open over it. */
    override fun openLessonResult(viewedDuration: Long, lessonProgress: Int, sharingImage: String) {
        router.replaceScreen(navigation.Screens.lessonResult(viewedDuration, lessonProgress, sharingImage))
    }

    override fun openPaywall() {
        router.navigateTo(navigation.Screens.triplePaywall())
    }
}
