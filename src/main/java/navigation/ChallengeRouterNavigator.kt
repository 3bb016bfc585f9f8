package navigation

import androidx.core.os.bundleOf
import com.github.terrakok.cicerone.Router

/** The challenges list's navigation, as screens on the host activity's container. */
class ChallengeRouterNavigator(private val router: Router) : ChallengeNavigator {

    override fun openFilters() = router.navigateTo(screenOf("app.filters.challenges.FiltersChallengesFragment"))

    override fun openChallengeDetails(challengeId: Int) = router.navigateTo(
        screenOf("app.challenge3.ChallengeDetailsFragment", bundleOf("selected_challenge_id" to challengeId))
    )

    override fun openSearch() = router.navigateTo(screenOf("search.challenge.presentation.SearchChallengeFragment"))

    override fun openProfile() = router.navigateTo(screenOf("app.profile.ProfileFragment"))
}
