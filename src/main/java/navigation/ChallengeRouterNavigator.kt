/*
 * Carries out the challenges list's navigation on a Cicerone Router: close exits, and every other
 * call pushes a screen.
 */
package navigation

import app.filters.challenges.FiltersChallengesFragment
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** The challenges list's navigation, as screens on the host activity's container. */
class ChallengeRouterNavigator(private val router: Router) : ChallengeNavigator {

    /**
     * The filters screen is built inline under a fixed key, not through Screens.
     */
    override fun openFilters() = router.navigateTo(FragmentScreen("FiltersChallengesFragment") { FiltersChallengesFragment() })

    override fun openChallengeDetails(challengeId: Int) = router.navigateTo(
        Screens.challengeDetails(challengeId)
    )

    override fun openSearch() = router.navigateTo(Screens.challengeSearch())

    override fun openProfile() = router.navigateTo(Screens.profile())

    override fun close() = router.exit()

    /**
     * A challenge day is the challenge details screen opened at that position, so this pushes a
     * new details screen.
     */
    override fun navigateToChallengeDay(challengeId: Int, dayPosition: Int) =
        router.navigateTo(Screens.challengeDetails(challengeId, dayPosition))
}
