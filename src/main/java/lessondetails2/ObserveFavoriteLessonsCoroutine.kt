/*
 * Applies one emission of favorite lessons to the view model by matching ids, then copies
 * selectedLesson's flag into the state's isFavoriteLesson; a failed emission changes nothing.
 */
package lessondetails2

import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsViewModel
import app.lessons.model.Lesson as FavoriteLesson
import either.Either
import either.onSuccess

object ObserveFavoriteLessonsCoroutine {
    suspend fun run(model: LessonDetailsViewModel, favoritesFlow: Either<Exception, List<FavoriteLesson>>) {
        // On success every card and lesson is cleared first, so a lesson missing from the new list
        // ends up not favorite, and a favorite id with no match is skipped.
        favoritesFlow.onSuccess { favoriteLessons ->
            model.lessonCards.forEach { it.isFavorite = false}
            model.lessons.forEach { it.isFavorite = false}
            favoriteLessons.forEach {
                model.lessonCards.find { card -> it.id == card.id }?.let { card ->
                    card.isFavorite = it.isFavorite
                }
                model.lessons.find { lesson -> it.id == lesson.id }?.let { lesson ->
                    lesson.isFavorite = it.isFavorite
                }
            }
            model.setState(
                model.state.copy(
                    isFavoriteLesson = model.selectedLesson.isFavorite
                )
            )
        }
    }
}
