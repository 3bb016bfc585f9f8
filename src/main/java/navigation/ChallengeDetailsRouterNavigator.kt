/*
 * Serves both challenge-details navigator interfaces through one Cicerone Router: pop exits, and
 * every other call pushes a screen built by Screens.
 */
package navigation

import api.request.CustomFields
import com.github.terrakok.cicerone.Router
import ui.lessondetails.LessonAsana

/** The challenge details' and its days' navigation, as screens on the host activity's container. */
class ChallengeDetailsRouterNavigator(private val router: Router) : ChallengeDetailsNavigator, AppNavigator {

    override fun pop() = router.exit()

    override fun openLessonPlayer(contentId: String, customFields: CustomFields, dayId: Int?) =
        router.navigateTo(Screens.player(contentId, customFields, dayId))

    override fun navigateToLessonPlayer(challengeId: Int, dayId: String, customFields: CustomFields) =
        router.navigateTo(Screens.zenviZo(isChallengeLesson = true, selectedDayId = dayId.toInt(), challengeId = challengeId.toString(), customFields = customFields))

    /**
     * The double and triple popups are both paywalls: the gift paywall and the triple paywall.
     */
    override fun openDoublePopup() = router.navigateTo(Screens.giftPaywall())

    override fun openTriplePopup() = router.navigateTo(Screens.triplePaywall())

    override fun navigateToAsana(asana: LessonAsana) = router.navigateTo(Screens.belreBex(asana.id))
}
