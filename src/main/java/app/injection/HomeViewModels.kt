/*
 * Maps Home and its notification dialog to Providers that construct each ViewModel directly,
 * without a factory. Every invocation therefore yields a new ViewModel with new navigators and use
 * cases over the component's shared repositories.
 */
package app.injection

import androidx.lifecycle.ViewModel
import app.domain.GetDeepLinkUseCase
import app.domain.GetUserUseCase
import app.home.domain.SetUserLanguageUseCase
import app.lesson.GetLessonByIdUseCase
import challenges2.GetChallengeDetailUseCase
import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import com.welmetor.yogaclub.feature.main.profile.notification.presentation.NotificationViewModel
import app.login.nav.AccountRouterNavigator
import javax.inject.Provider
import notifications.SettingsUpdater
import notifications2.NotificationSettingsFetcher

/** The ViewModels of Home and its dialogs. */
internal fun AppComponent.homeViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
    HomeViewModel::class.java to Provider {
        // Home gets notificationsRepository both directly and wrapped in a
        // NotificationSettingsFetcher. fetchContentUserStory() is called once for each ViewModel
        // built.
        HomeViewModel(
            AccountRouterNavigator(router),
            fetchContentUserStory(),
            GetUserUseCase(userRepository),
            SetUserLanguageUseCase(userRepository),
            GetDeepLinkUseCase(deepLinkProvider),
            GetLessonByIdUseCase(lessonsRepository),
            GetChallengeDetailUseCase(challengesRepository),
            activeSubscriptionsValidator,
            observeSubscriptionsUseCase,
            notificationsRepository,
            NotificationSettingsFetcher(notificationsRepository),
            downloadRepository,
            settingsStorage,
        )
    },
    NotificationViewModel::class.java to Provider {
        // The fetcher and the updater both wrap notificationsRepository, so settings are read and
        // written through one repository.
        NotificationViewModel(
            AccountRouterNavigator(router),
            AccountRouterNavigator(router),
            NotificationSettingsFetcher(notificationsRepository),
            SettingsUpdater(notificationsRepository),
        )
    },
)
