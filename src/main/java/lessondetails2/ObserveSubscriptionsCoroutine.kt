/*
 * Only a successful true emission while isSyviRixUnlocked is still false does anything, so
 * repeated true values trigger just one reload.
 */
package lessondetails2

import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsViewModel
import either.Either
import either.onSuccess

object ObserveSubscriptionsCoroutine {
    suspend fun run(model: LessonDetailsViewModel, subscriptionFlow: Either<Exception, Boolean>) {
        subscriptionFlow.onSuccess {
            if (it && !model.isSyviRixUnlocked) {
                model.isSyviRixUnlocked = it
                model.playerDelegate.stop()
                // Keeps the shown lesson's id, or -1 when none is shown, before durations are
                // cleared and details reload.
                model.selectedLessonId = model.state.selectedLessonDetailUiEntity?.id ?: -1
                model.setState(model.state.copy(lessonDurations = emptyList()))
                model.loadLessonDetails()
            }
        }
    }
}
