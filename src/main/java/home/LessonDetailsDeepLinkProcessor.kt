/*
 * Resolves a lesson deep link by fetching the lesson by id. When a lesson is found, the handler
 * goes back, enqueues OrientationPortrait and opens the lesson details. A failed fetch goes to the
 * model's onError.
 */
package home

import android.util.Log
import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import deeplink.DeepLinkAction
import app.lessons.model.Lesson

class LessonDetailsDeepLinkProcessor(
    private val model: HomeViewModel,
    private val deepLinkAction: DeepLinkAction.OpenLessonDetails
) {

    suspend fun process() {
        Log.d("DeepLinkProcessor", "HomeViewModel processOpenLessonDetailsDeepLink")
        model
            .getLessonByIdUseCase(deepLinkAction.lessonId)
            .fold(
                LessonDetailsHandler(model, deepLinkAction),
                LessonErrorRef(model)
            )
    }

    class LessonDetailsHandler(
        private val model: HomeViewModel,
        private val deepLinkAction: DeepLinkAction.OpenLessonDetails
    ) : (Lesson?) -> Unit {
        override fun invoke(lesson: Lesson?) {
            // A null lesson ends the handler quietly, with no navigation and no error reported.
            lesson ?: return
            model.navigator.back()
            model.events.enqueue(OrientationPortrait)
            // The title comes from the fetched lesson, while the id is taken from the deep link
            // itself, not from the lesson.
            model.navigator.openLessonDetails(lesson.title, deepLinkAction.lessonId)
        }
    }

    class LessonErrorRef(private val model: HomeViewModel) : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            model.onError(throwable)
        }
    }

}
