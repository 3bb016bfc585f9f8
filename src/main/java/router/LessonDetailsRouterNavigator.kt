package router

import com.github.terrakok.cicerone.Router
import navigation.LessonDetailsNavigator
import navigation.Screens
import navigation.screenOf

/** The lesson details' navigation, as screens on the host activity's container. */
class LessonDetailsRouterNavigator(private val router: Router) : LessonDetailsNavigator {

    override fun close() = router.exit()

    /** The paywall of the "double" and "gift" popup kinds (the plans with the mat). */
    override fun showDouble() = router.navigateTo(screenOf("com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment"))

    /** The paywall of the "triple" popup kind (the list of plans). */
    override fun showTriple() = router.navigateTo(screenOf("com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment2"))

    override fun showDoublePopup() = showDouble()

    override fun showTriplePopup() = showTriple()

    override fun openAsana(id: Long) = router.navigateTo(Screens.belreBex(id))

    override fun openZenviZo() = router.navigateTo(screenOf("zenvizo.ZenviZoFragment"))

    override fun openLessonPlayer() = router.navigateTo(screenOf("com.welmetor.yogaclub.feature.player.presentation.PlayerFragment"))
}
