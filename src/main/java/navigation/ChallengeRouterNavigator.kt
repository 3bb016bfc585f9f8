package navigation

import com.github.terrakok.cicerone.Router

/** The challenges list's navigation, as screens on the host activity's container. */
class ChallengeRouterNavigator(private val router: Router) : ChallengeNavigator {

    override fun openFilters() = router.navigateTo(screenOf("app.filters.challenges.FiltersChallengesFragment"))

    override fun openChallengeDetails(challengeId: Int) = router.navigateTo(
        Screens.challengeDetails(challengeId)
    )

    override fun openSearch() = router.navigateTo(screenOf("search.challenge.presentation.SearchChallengeFragment"))

    override fun openProfile() = router.navigateTo(Screens.profile())
}
