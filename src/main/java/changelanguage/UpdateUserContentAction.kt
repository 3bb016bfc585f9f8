/*
 * Suspending action that does nothing unless the user is signed in; it then refreshes content
 * through the view model and either launches a lesson-list load or passes the error to onError.
 */
package changelanguage

import androidx.lifecycle.viewModelScope
import app.lessons.model.LessonType
import com.welmetor.yogaclub.feature.main.profile.language.presentation.ChangeLanguageViewModel
import either.doOnSuccess
import kotlinx.coroutines.launch

class UpdateUserContentAction(
    private val viewModel: ChangeLanguageViewModel
) {
    suspend operator fun invoke() {
        viewModel.getIsUserSignedInUseCase(Unit).doOnSuccess isSignedIn@ { isUserSignedIn ->
            if (isUserSignedIn != true) return@isSignedIn
            val refreshResult = viewModel.refreshContentUserStory(Unit)
            // The load is launched in viewModelScope and not awaited, so invoke returns before it
            // finishes.
            refreshResult.fold(
                onRight = { viewModel.viewModelScope.launch { viewModel.loadLessonsList(LessonType.LESSON) } },
                fnL = { viewModel.onError(it) }
            )
        }
    }
}
