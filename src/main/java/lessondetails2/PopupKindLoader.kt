/*
 * Suspends on the subscriptions repository's fetchUserId and stores the result as the model's
 * popupKind.
 */
package lessondetails2

import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsViewModel

object PopupKindLoader {
    suspend fun load(model: LessonDetailsViewModel) {
        model.popupKind = model.availableSubscriptionsRepository.fetchUserId()
    }
}
