/*
 * Marks the selected lesson as viewed, then saves the player video mode for it. It calls onSuccess
 * only when that save succeeds, and passes any failure to onError.
 */
package lessondetails2

import app.lesson.usecase.SetLessonViewedUseCase
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsViewModel
import app.player.PlayerVideoMode as LessonDetailRequests

suspend fun LessonDetailsViewModel.storeSelectedLesson(onSuccess: () -> Unit) {
    setLessonViewedUseCase(
        SetLessonViewedUseCase.Params(
            lessonId = selectedLesson.id,
            lessonType = selectedLesson.lessonTypes[0]
        )
    )
    savePlayerVideoModeUseCase(LessonDetailRequests.Params(selectedLesson))
        .fold(
            { onSuccess() },
            { onError(it) }
        )
}
