/*
 * On a successful favorites result, records whether the loaded lesson is among them. It updates
 * both the stored lessonDetails copy and the isFavoriteLesson state.
 */
package zenvizo

import either.Either
import app.lessons.model.Lesson

internal class ObserveFavoriteLessonsContinuation(
    private val viewModel: ZenviZoViewModel
) {
    operator fun invoke(flow: Either<Throwable, List<Lesson>>) {
        flow.onSuccess(EmitFavoriteLessonsRef(viewModel))
    }

    class EmitFavoriteLessonsRef(private val viewModel: ZenviZoViewModel) : (List<Lesson>) -> Unit {
        override fun invoke(favorites: List<Lesson>) {
            // Matching is by id only, and an empty list yields false.
            val isFavorite = favorites.any { it.id == viewModel.lessonDetails.id }

            val playedLessonDetails = viewModel.lessonDetails.copy(isFavorite = isFavorite)
            viewModel.lessonDetails = playedLessonDetails
            viewModel.setState { state -> state.copy(isFavoriteLesson = isFavorite) }
        }
    }
}
