/*
 * Marks the selected lesson as viewed using its first lesson type, then saves it; on success it
 * stops playback and opens ZenviZo, and a save failure goes to onError.
 */
package lessondetails2

import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsViewModel
import app.lesson.usecase.SetLessonViewedUseCase

object ZenviZoClickedCoroutine {
    suspend fun run(model: LessonDetailsViewModel) {
        model.setLessonViewedUseCase(SetLessonViewedUseCase.Params(
            lessonId = model.selectedLesson.id,
            lessonType = model.selectedLesson.lessonTypes[0]
        ))
        model.saveSelectedLessonUseCase(model.selectedLesson).fold(
            { model.playerDelegate.stop();model.navigator.openZenviZo() },
            model::onError
        )
    }
}
