/*
 * Sends the lesson's id and current favorite flag to setLessonIsFavorite, then mirrors that flag
 * into the view state on success or passes the failure to onError.
 */
package zenvizo

import app.domain.SetLessonIsFavoriteParams

class FavoriteClickedContinuation(private val viewModel: ZenviZoViewModel) {

    suspend fun invoke() {
        val action = SetLessonIsFavoriteParams(
            lessonUid = viewModel.lessonDetails.id,
            isFavoriteLesson = viewModel.lessonDetails.isFavorite
        )
        // On Left the state is left untouched.
        viewModel.setLessonIsFavorite(action)
            .fold(
                ifRight = {
                    viewModel.setState(viewModel.currentState.copy(isFavoriteLesson = viewModel.lessonDetails.isFavorite))
                },
                ifLeft = viewModel::onError
            )
    }
}
