package router

import androidx.core.os.bundleOf
import app.lessons.model.LessonType
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import navigation.MainNavigator
import navigation.screenOf

/** The lists' navigation, as screens on the host activity's container. */
class MainRouterNavigator(private val router: Router) : MainNavigator {

    /** The lesson (or meditation) filters. */
    override fun showLessonsList(type: LessonType) {
        router.navigateTo(screenOf("filters.presentation.FiltersFragment", bundleOf("lesson_type" to type.ordinal)))
    }

    override fun openSignIn() {
        router.newRootScreen(FragmentScreen("LoginFragment") { LoginFragment() })
    }

    override fun openLessonDetails(title: String, lessonId: Int?) {
        router.navigateTo(
            screenOf(
                "com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment",
                bundleOf("lesson_group_name" to title, "selected_lesson_id" to (lessonId ?: -1))
            )
        )
    }

    override fun openChallengeDetails(challengeId: Int) {
        router.navigateTo(
            screenOf("app.challenge3.ChallengeDetailsFragment", bundleOf("selected_challenge_id" to challengeId, "selected_day_position" to null))
        )
    }

    override fun openSearch(type: LessonType) {
        router.navigateTo(screenOf("app.search2.LessonSearchFragment", bundleOf("lesson_type" to type.ordinal)))
    }

    override fun openProfile() {
        router.navigateTo(screenOf("app.profile.ProfileFragment"))
    }
}
