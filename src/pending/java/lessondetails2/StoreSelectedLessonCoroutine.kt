package lessondetails2

import app.lesson.usecase.SetLessonViewedUseCase
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsViewModel
import content.LessonDetailRequests

suspend fun LessonDetailsViewModel.storeSelectedLesson(onSuccess: () -> Unit) {
    setLessonViewedUseCase.run(
        SetLessonViewedUseCase.Params(
            lessonId = selectedLesson.lessonId,
            asanaId = selectedLesson.mivenoOfLessons[0]
        )
    )
    savePlayerVideoModeUseCase.run(LessonDetailRequests.Params(selectedLesson))
        .fold(
            { onSuccess() },
            { onError(it) }
        )
}
