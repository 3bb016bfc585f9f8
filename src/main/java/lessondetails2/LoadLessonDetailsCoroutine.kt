/*
 * Fetches lesson details for the model's lessonGroupName and isSyviRixUnlocked flag, sending a
 * success list to onLessonsLoaded and a failure to onError.
 */
package lessondetails2

import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsViewModel
import app.lesson.model.LessonDetails
import app.lesson.usecase.GetLessonDetailsUserStory

object LoadLessonDetailsCoroutine {
    suspend fun run(model: LessonDetailsViewModel) {
        model.getLessonDetailsUserStory(
            GetLessonDetailsUserStory.Params(
                model.lessonGroupName,
                model.isSyviRixUnlocked
            )
        ).fold({ handleSuccess(model, it) }, model::onError)
    }

    /**
     * Any exception thrown while the list is applied stays inside here and never reaches the
     * caller of run.
     */
    private fun handleSuccess(model: LessonDetailsViewModel, value: List<LessonDetails>) {
        try {
            model.onLessonsLoaded(value)
        } catch (e: Exception) {
            // failures while applying the loaded lessons are ignored
        }
    }
}
