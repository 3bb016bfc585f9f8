/*
 * Queries the availability use case and stores its result in the view model, storing false after
 * reporting the error on failure, and in either case launches loadLesson on the view model's
 * scope.
 */
package app.player.flow

import app.util.JsonExceptions
import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import kotlinx.coroutines.launch

suspend fun checkSyviRixAndLoadLesson(viewModel: PlayerViewModel) {
    viewModel.getIsSyviRixAvailableUserStory()
        .invoke(Unit)
        .fold(
            { isAvailable ->
                viewModel.setSyviRixAvailable(isAvailable)
                JsonExceptions.getViewModelScope(viewModel).launch { loadLesson(viewModel) }
            },
            { exception ->
                viewModel.setSyviRixAvailable(false)
                viewModel.onError(exception)
                JsonExceptions.getViewModelScope(viewModel).launch { loadLesson(viewModel) }
            }
        )
}
