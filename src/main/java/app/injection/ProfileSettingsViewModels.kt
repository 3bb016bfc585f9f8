/*
 * Registers only the language screen's ViewModel, built directly from the user repository's use
 * cases and the content loading helpers it shares with Home and the lists.
 */
package app.injection

import androidx.lifecycle.ViewModel
import app.domain.GetUserUseCase
import app.home.domain.ClearUserLanguageUseCase
import app.home.domain.SetUserLanguageUseCase
import com.welmetor.yogaclub.feature.main.profile.language.presentation.ChangeLanguageViewModel
import javax.inject.Provider
import navigation.ProfileRouterNavigator

/** The ViewModels of the profile's settings screens (the notifications screen shares Home's NotificationViewModel). */
internal fun AppComponent.profileSettingsViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
    ChangeLanguageViewModel::class.java to Provider {
        // The language screen is given flushDBStoragesUseCase, both the fetch and the refresh
        // content stories, and new filtersDelegate() and getMainContentUseCase() instances like
        // the lists use.
        ChangeLanguageViewModel(
            ProfileRouterNavigator(router),
            GetUserUseCase(userRepository),
            SetUserLanguageUseCase(userRepository),
            flushDBStoragesUseCase,
            fetchContentUserStory(),
            ClearUserLanguageUseCase(userRepository),
            refreshContentUserStory(),
            filtersDelegate(),
            isSyviRixAvailableUserStory,
            getMainContentUseCase(),
        )
    },
)
