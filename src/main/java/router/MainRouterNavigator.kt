/*
 * Turns list actions into Router calls. Sign-in replaces the back stack with the login screen as
 * its new root, so back cannot return to the lists. Every other action pushes a screen on top.
 */
package router

import navigation.Screens
import androidx.core.os.bundleOf
import app.lessons.model.LessonType
import com.github.terrakok.cicerone.Router
import navigation.MainNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import filters.presentation.FiltersFragment

/** The lists' navigation, as screens on the host activity's container. */
class MainRouterNavigator(private val router: Router) : MainNavigator {

    /** The lesson (or meditation) filters. */
    override fun showLessonsList(type: LessonType) {
        // The lesson type goes into the arguments as its enum ordinal under "lesson_type", so
        // reordering LessonType changes the type the filters receive.
        router.navigateTo(FragmentScreen("FiltersFragment") { FiltersFragment().apply { arguments = bundleOf("lesson_type" to type.ordinal) } })
    }

    override fun openSignIn() {
        router.newRootScreen(Screens.login())
    }

    override fun openLessonDetails(title: String, lessonId: Int?) {
        // A null lesson id is passed as -1, because the details screen takes a non-null Int.
        router.navigateTo(
            Screens.lessonDetails(title, lessonId ?: -1)
        )
    }

    override fun openChallengeDetails(challengeId: Int) {
        // No day position is passed, so the challenge opens on its current day.
        router.navigateTo(
            Screens.challengeDetails(challengeId)
        )
    }

    override fun openSearch(type: LessonType) {
        router.navigateTo(Screens.lessonSearch(type))
    }

    override fun openProfile() {
        router.navigateTo(Screens.profile())
    }
}
