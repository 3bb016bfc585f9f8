/*
 * Maps each profile-area ViewModel class to a Provider that builds a new instance from the
 * AppComponent's repositories, APIs and router each time get() is called. Most entries hand a
 * factory lambdas instead of objects, so the factory decides when each navigator or use case is
 * made, and each call of a lambda builds a new one. Navigation goes through a
 * ProfileRouterNavigator on the shared router, except on the registered complaint form, which uses
 * AccountRouterNavigator.
 */
package app.injection

import androidx.lifecycle.ViewModel
import app.achievements.AchievementIdUseCase
import app.achievements.ClearSessionUseCase
import app.achievements.GetReadyAchievementsUseCase
import app.domain.GetUserProfileUseCase
import app.editprofile.EditProfileUseCase
import app.login.nav.AccountRouterNavigator
import app.profile.ProfileViewModelFactory
import com.welmetor.yogaclub.feature.main.complaint.form.registered.presentation.RegisteredComplaintViewModel
import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel
import com.welmetor.yogaclub.feature.main.profile.history.presentation.HistoryViewModel
import history.ScreenViewModelFactory
import statistics.StatisticsViewModelFactory
import com.welmetor.yogaclub.feature.main.profile.statistics.presentation.StatisticsViewModel
import app.domain.FetchUserUseCase
import app.domain.GetLevelsUseCase
import com.welmetor.yogaclub.feature.main.profile.reward.full.presentation.FullRewardViewModel
import com.welmetor.yogaclub.feature.main.profile.rewards.presentation.LevelsInfoViewModel
import com.welmetor.yogaclub.feature.main.profile.rewards.presentation.RewardsViewModel
import complaint.registered.SendRegisteredComplaintUseCase
import javax.inject.Provider
import navigation.ProfileRouterNavigator

/** The ViewModels of the profile and the screens only it opens. */
internal fun AppComponent.profileViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
    ProfileViewModel::class.java to Provider {
        // Each lambda wraps one dependency, so calling it twice yields two separate navigators or
        // use cases, while session, resourceProvider and the other plain properties are read
        // straight from the component.
        ProfileViewModelFactory(
            { ProfileRouterNavigator(router) },
            { session },
            { GetUserProfileUseCase(userRepository) },
            { ClearSessionUseCase(historyRepository) },
            { AchievementIdUseCase(historyRepository) },
            { resourceProvider },
            { EditProfileUseCase(profileApi, appConfig) },
            { signOutUserStory },
            { GetReadyAchievementsUseCase(historyRepository) },
            { userRepository },
            { subscriptionsRemoteSource },
            { isSyviRixAvailableUserStory },
        ).get()
    },
    HistoryViewModel::class.java to Provider {
        // The same ScreenViewModelFactory class also builds WebViewViewModel in the subscriptions
        // map, with other dependencies and 1 instead of 0 as its last argument.
        ScreenViewModelFactory({ ProfileRouterNavigator(router) }, { AchievementIdUseCase(historyRepository) }, { resourceProvider }, 0).get()
    },
    StatisticsViewModel::class.java to Provider {
        StatisticsViewModelFactory({ ProfileRouterNavigator(router) }, { session }, { GetUserProfileUseCase(userRepository) }, { userRepository }).get()
    },
    RewardsViewModel::class.java to Provider {
        // Rewards, levels info and full reward are constructed without a factory, so their
        // navigator and use cases are created at once on every get().
        RewardsViewModel(ProfileRouterNavigator(router), FetchUserUseCase(userRepository), resourceProvider)
    },
    LevelsInfoViewModel::class.java to Provider { LevelsInfoViewModel(GetLevelsUseCase(userRepository)) },
    FullRewardViewModel::class.java to Provider { FullRewardViewModel(ProfileRouterNavigator(router)) },
    RegisteredComplaintViewModel::class.java to Provider {
        // Uses AccountRouterNavigator, whose openComplaintResult replaces the form with the
        // success screen, so back skips the form that was sent.
        RegisteredComplaintViewModel(
            AccountRouterNavigator(router),
            createAnalyticsUseCase(),
            SendRegisteredComplaintUseCase(complaintGateway),
            GetUserProfileUseCase(userRepository),
        )
    },
)
