package app.navigation

import m5.k_2
import mainscreen.RootScreenCreator
import n5.e_2
import navigation.RewardsNavigator
import rewards.Reward

class AppNavigator(private val router: k_2) : RewardsNavigator {

    override fun showLevelUp(level: Long, points: Int, title: String?) {
        router.g(
            e_2(
                null,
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
        router.g(
            e_2(
                null,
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
        router.d(e_2(null, RootScreenCreator), true)
    }

    override fun navigateBack() {
        router.c()
    }
}
