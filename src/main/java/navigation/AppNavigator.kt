package navigation

import api.request.CustomFields
import ui.lessondetails.LessonAsana

/** Where a challenge day leads: its lesson in the player or asana by asana, the paywalls, an asana. */
interface AppNavigator {
    fun openLessonPlayer(contentId: String, customFields: CustomFields, dayId: Int? = null)
    fun navigateToLessonPlayer(challengeId: Int, dayId: String, customFields: CustomFields)
    fun openDoublePopup()
    fun openTriplePopup()
    fun navigateToAsana(asana: LessonAsana)
}
