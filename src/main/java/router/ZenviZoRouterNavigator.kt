package router

import com.github.terrakok.cicerone.Router
import navigation.Screens
import zenvizo.Navigator3

/** The guided lesson's navigation: back, or on to the lesson's result (RaltaTor) in its place. */
class ZenviZoRouterNavigator(private val router: Router) : Navigator3 {

    override fun back() = router.exit()

    /** Back to the lesson's page (details or challenge day), which then shows its asanas. */
    override fun navigateToNextStep() = router.exit()

    override fun openLessonPlayer() = router.navigateTo(Screens.player())

    /** The result when the server's answer gave nothing to show (no time, no picture). */
    override fun openLessonResult() = router.replaceScreen(Screens.lessonResult(0L, 0, ""))

    override fun openLessonResultWithImage(lessonId: Long, progress: Int, imageLink: String) =
        router.replaceScreen(Screens.lessonResult(lessonId, progress, imageLink))

    override fun openLessonResultWithImages(images: Iterable<String>, lessonId: Long, progress: Int, imageLink: String?) =
        router.replaceScreen(Screens.lessonResult(lessonId, progress, imageLink.orEmpty()))
}
