/*
 * Refreshes lesson data for the language view model and then emits LanguageSaved. Filter data
 * loads first. The isSyviRixAvailableUserStory result is then stored in the view model's shared
 * isFirstLoad field, and that field is passed with source to the main content request.
 */
package changelanguage

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.profile.language.presentation.ChangeLanguageViewModel
import kotlinx.coroutines.launch
import app.lessons.model.LessonType
import app.lesson.GetMainContentUseCase

// Reloads the lesson filters and the main content; the main content is loaded even if the paid content check fails.
fun ChangeLanguageViewModel.loadLessonsList(source: LessonType) {
    viewModelScope.launch {
        filterStateDelegate.loadInitialData(source)
        isSyviRixAvailableUserStory(Unit).fold(
            onRight = {
                isFirstLoad = it
                viewModelScope.launch {
                    getMainContentUserStory(GetMainContentUseCase.Params(source, isFirstLoad)).fold(
                        onRight = {
                            events += ChangeLanguageEvent.LanguageSaved
                        },
                        fnL = { onError(it) },
                    )
                }
            },
            fnL = { exception ->
                isFirstLoad = false
                onError(exception)
                viewModelScope.launch {
                    getMainContentUserStory(GetMainContentUseCase.Params(source, isFirstLoad)).fold(
                        onRight = {
                            events += ChangeLanguageEvent.LanguageSaved
                        },
                        fnL = { onError(it) },
                    )
                }
            }
        )
    }
}
