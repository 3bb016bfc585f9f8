/*
 * Maps PlayerViewModel to a Provider that builds it through PlayerViewModelFactory. Each Provider
 * call first takes the DataStore and creates a ChallengeDaysApi, which the lambdas that need them
 * share. The factory is then handed lambdas for its navigators, use cases, storages and helpers.
 * After get(), rewardsNavigator is set to an AppNavigator on the same router that the
 * AccountRouterNavigator uses.
 */
package app.injection

import androidx.lifecycle.ViewModel
import api.ChallengeDaysApi
import app.domain.GetUserProfileUseCase
import app.domain.GetSoundVolumeSettingUseCase
import app.domain.GetSoundsFlagUseCase
import app.domain.SetChallengeDayCompletedUseCase
import app.domain.SetChallengeDayStartedUseCase
import app.domain.SetLessonIsFavoriteUseCase
import app.domain.SetSelectedSoundIndexUseCase
import app.domain.SetSoundVolumeLevelUseCase
import app.domain.StoreLessonUseCase
import app.googlefit.SaveGoogleFitDataUseCase
import app.login.nav.AccountRouterNavigator
import app.navigation.AppNavigator
import app.player.flow.PlayerViewModelFactory
import app.preferences.BelroVioDialogStorage
import app.preferences.DetailedInstructionsStorage
import fitness.GoogleFitHistory
import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import javax.inject.Provider
import player.domain.GetCurrentPlayerInfoUseCase
import player.domain.ObserveSoundsSettingsUseCase
import player.domain.SendLessonInfoUseCase
import player.domain.SetVideoVolumeLevelUseCase
import player.download.VideoDownloadDelegate

/** The video player's ViewModel, made by the first commit's factory; the end of a lesson leads through AppNavigator. */
internal fun AppComponent.playerViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
    PlayerViewModel::class.java to Provider {
        // The DataStore is read once, so BelroVioDialogStorage and DetailedInstructionsStorage
        // both wrap this same value. The dataStore property is resolved inside dataStoreProvider's
        // scope.
        val dataStore = with(dataStoreProvider) { application.dataStore }
        // A single Retrofit service serves both the day-started and the day-completed use cases,
        // so both challenge day calls go through it.
        val challengeDays = retrofit.create(ChallengeDaysApi::class.java)
        // Every dependency is passed as a lambda, so the factory decides when each one is built.
        // rewardsNavigator is assigned in also, after get() has constructed the ViewModel, so it
        // is not yet set while the constructor runs. It is set before the Provider returns the
        // ViewModel.
        PlayerViewModelFactory(
            { AccountRouterNavigator(router) },
            { playerManager },
            { GetCurrentPlayerInfoUseCase(playerVideoModeStorage) },
            { StoreLessonUseCase(selectedLessonStorage) },
            { SetLessonIsFavoriteUseCase(favoriteLessonsRepository) },
            { GetSoundsFlagUseCase(soundsSettingsStorage) },
            { SetSelectedSoundIndexUseCase(soundsSettingsStorage) },
            { ObserveSoundsSettingsUseCase(soundsSettingsStorage) },
            { GetSoundVolumeSettingUseCase(soundsSettingsStorage) },
            { SetVideoVolumeLevelUseCase(soundsSettingsStorage) },
            { SetSoundVolumeLevelUseCase(soundsSettingsStorage) },
            { SaveGoogleFitDataUseCase(GoogleFitHistory, googleSignInHelper, resourceProvider) },
            { isSyviRixAvailableUserStory },
            { VideoDownloadDelegate(downloadRepository) },
            { connectionChecker },
            { resourceProvider },
            { SendLessonInfoUseCase(userRepository, selectedLessonStorage) },
            { session },
            { GetUserProfileUseCase(userRepository) },
            { BelroVioDialogStorage(dataStore) },
            { PlayerDelegate(application) },
            { DetailedInstructionsStorage(dataStore) },
            { SetChallengeDayCompletedUseCase(challengeDays) },
            { SetChallengeDayStartedUseCase(challengeDays) },
            { galvenorService },
        ).get().also { it.rewardsNavigator = AppNavigator(router) }
    },
)

