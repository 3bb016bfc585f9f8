/*
 * Records the loaded lesson as viewed with type CHALLENGE, then stores its details and passes the
 * result to either onComplete or onError.
 */
package app.challenge3

import app.lessons.model.LessonType
import app.lesson.usecase.SetLessonViewedUseCase
import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel
import lessondetail.LessonDetailRequests

// #region from ChallengeDayViewModel

internal suspend fun ChallengeDayViewModel.storeSelectedLesson(onComplete: () -> Unit) {
    // lessonDetails must be set beforehand, because if it is null, !! throws before anything is
    // stored.
    storeLessonUseCase(SetLessonViewedUseCase.Params(lessonDetails!!.id, LessonType.CHALLENGE))
    storeContentUseCase(LessonDetailRequests.LessonDetailParams(lessonDetails!!)).fold({ onComplete() }, ::onError)
}
// #endregion
