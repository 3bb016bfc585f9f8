package lessondetails2

import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsViewModel
import either.Either
import functional.onSuccess

object ObserveSubscriptionsCoroutine {
    suspend fun run(model: LessonDetailsViewModel, subscriptionFlow: Either<Throwable, Boolean>) {
        subscriptionFlow.onSuccess {
            if (model.isSyviRixUnlocked != it) {
                model.isSyviRixUnlocked = it
                model.playerDelegate.stop()
                model.selectedLessonId = model.state.selectedLessonDetailUiEntity?.lessonId ?: -1
                model.setState(model.state.copy(selectedLessonDetailUiEntity = null, filterChips = null))
                model.loadLessonDetails()
            }
        }
    }
}
