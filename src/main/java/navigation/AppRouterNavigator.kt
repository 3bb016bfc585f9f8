package navigation

import androidx.core.os.bundleOf
import com.github.terrakok.cicerone.Router

/** The common navigation, as screens on the host activity's container. */
class AppRouterNavigator(private val router: Router) : Navigator, HomeNavigator {

    override fun back() = router.exit()

    override fun goBack() = router.exit()

    override fun openLessonDetails(title: String, lessonId: Int) = router.navigateTo(
        screenOf(
            "com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment",
            bundleOf("lesson_group_name" to title, "selected_lesson_id" to lessonId)
        )
    )

    override fun openBelreBex(asanaId: Long) = router.navigateTo(
        screenOf(
            "app.asana.details.BelreBexFragment",
            bundleOf("com.welmetor.yogaclub.feature.main.miveno.details.presentation.BelreBexFragment.ARG_ASANA_ID" to asanaId)
        )
    )

    override fun openChallengeDetails(title: String, challengeId: Int) = router.navigateTo(
        screenOf("app.challenge3.ChallengeDetailsFragment", bundleOf("selected_challenge_id" to challengeId))
    )

    override fun openSearchAsana() = router.navigateTo(screenOf("miveno.search.SearchAsanaFragment"))

    override fun openProfile() = router.navigateTo(screenOf("app.profile.ProfileFragment"))
}
