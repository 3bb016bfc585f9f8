/*
 * Saves a lesson's favorite flag through the use case; on success it updates the matching lesson,
 * if there is one, and the state's isFavoriteLesson, and on failure it calls onError.
 */
package lessondetails2

import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsViewModel
import app.domain.SetLessonIsFavoriteUseCase

object SetLessonFavoriteCoroutine {
    suspend fun run(model: LessonDetailsViewModel, lessonId: Int, isFavorite: Boolean) {
        model.setLessonIsFavoriteUseCase(
            SetLessonIsFavoriteUseCase.Params(lessonId, isFavorite)
        ).fold(
            {
                model.lessons.find { lesson -> lesson.id == lessonId }?.isFavorite = isFavorite
                model.setState(model.state.copy(isFavoriteLesson = isFavorite))
            },
            model::onError
        )
    }
}
