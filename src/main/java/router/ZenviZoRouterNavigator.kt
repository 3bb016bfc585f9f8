package router

import androidx.core.os.bundleOf
import com.github.terrakok.cicerone.Router
import navigation.Screens
import navigation.screenOf
import zenvizo.Navigator3

/** The guided lesson's navigation: back, or on to the lesson's result (RaltaTor, by its name until it is built). */
class ZenviZoRouterNavigator(private val router: Router) : Navigator3 {

    override fun back() = router.exit()

    /** Back to the lesson's page (details or challenge day), which then shows its asanas. */
    override fun navigateToNextStep() = router.exit()

    override fun openLessonPlayer() = router.navigateTo(Screens.player())

    override fun openLessonResult() = router.replaceScreen(screenOf(RESULT))

    override fun openLessonResultWithImage(lessonId: Long, progress: Int, imageLink: String) =
        router.replaceScreen(screenOf(RESULT, bundleOf("viewed_duration" to lessonId, "lesson_progress" to progress, "sharing_image" to imageLink)))

    override fun openLessonResultWithImages(images: Iterable<String>, lessonId: Long, progress: Int, imageLink: String?) =
        router.replaceScreen(
            screenOf(RESULT, bundleOf("viewed_duration" to lessonId, "lesson_progress" to progress, "sharing_image" to imageLink, "images" to images.toList().toTypedArray()))
        )

    private companion object {
        const val RESULT = "app.raltator.RaltaTorFragment"
    }
}
