/*
 * Turns lesson-detail actions into Router calls: every screen is pushed on top, and close pops the
 * current one.
 */
package router

import com.github.terrakok.cicerone.Router
import navigation.LessonDetailsNavigator
import navigation.Screens

/** The lesson details' navigation, as screens on the host activity's container. */
class LessonDetailsRouterNavigator(private val router: Router) : LessonDetailsNavigator {

    override fun close() = router.exit()

    override fun showDouble() = router.navigateTo(Screens.giftPaywall())

    override fun showTriple() = router.navigateTo(Screens.triplePaywall())

    /**
     * The popup variants open the same paywalls as showDouble and showTriple.
     */
    override fun showDoublePopup() = showDouble()

    override fun showTriplePopup() = showTriple()

    override fun openAsana(id: Long) = router.navigateTo(Screens.belreBex(id))

    /**
     * Both open with defaults: the guided lesson from asana index 0 with no challenge, and the
     * player with no challenge or day.
     */
    override fun openZenviZo() = router.navigateTo(Screens.zenviZo())

    override fun openLessonPlayer() = router.navigateTo(Screens.player())
}
