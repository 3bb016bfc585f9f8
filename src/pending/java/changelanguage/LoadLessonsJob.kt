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
            onSuccess = {
                isFirstLoad = it
                viewModelScope.launch {
                    getMainContentUserStory(GetMainContentUseCase.MainContentParams(source, isFirstLoad)).fold(
                        onSuccess = { 
                            events.value = ChangeLanguageEvent.LanguageSaved
                        },
                        onFailure = { onError(it) },
                    )
                }
            },
            onFailure = { exception ->
                isFirstLoad = false
                onError(exception)
                viewModelScope.launch {
                    getMainContentUserStory(GetMainContentUseCase.MainContentParams(source, isFirstLoad)).fold(
                        onSuccess = {
                            events.value = ChangeLanguageEvent.LanguageSaved
                        },
                        onFailure = { onError(it) },
                    )
                }
            }
        )
    }
}
