/*
 * Wires the guided lesson: one factory builds its ViewModel, another the asana info dialog's, and
 * a map supplies the ViewModels of its "don't give up" and volume dialogs. The lesson and its
 * dialogs get their own use case instances but work on the same storages: soundsSettingsStorage,
 * selectedLessonStorage and the DataStore behind the preferences property. A single file-level
 * shared flow carries challenge-day scroll requests out of the lesson, and challengeDaysApi
 * reports a day's start and completion.
 */
package app.injection

import androidx.lifecycle.ViewModel
import app.belrovio.ui.SchemeBelroVioViewModelFactory
import app.domain.GetUserProfileUseCase
import app.domain.GetRequiredStorageValueUseCase
import app.domain.GetSoundVolumeSettingUseCase
import app.domain.GetSoundsFlagUseCase
import app.domain.ObserveSoundsSettingsUseCase
import app.domain.SendChallengeDayScrollToMivenoActionUseCase
import app.domain.SendLessonDetailsActionUseCase
import app.domain.SetChallengeDayCompletedUseCase
import app.domain.SetChallengeDayStartedUseCase
import app.domain.SetLessonIsFavoriteUseCase
import app.domain.SetSoundVolumeLevelUseCase
import app.domain.SetVoiceVolumeLevelUseCase
import app.domain.StoreLessonUseCase
import app.googlefit.SaveGoogleFitDataUseCase
import app.lesson.FavoriteLessonsUseCase
import app.main.usecase.StoreContentUseCase
import app.preferences.BelroVioDialogStorage
import app.preferences.DetailedInstructionsStorage
import com.welmetor.yogaclub.feature.main.schemedontgiveup.SchemeBelroVioViewModel
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import fitness.GoogleFitHistory
import api.ChallengeDaysApi
import ixlafen.IxlaFenViewModelFactory
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableSharedFlow
import player.domain.SendLessonInfoUseCase
import result.state.SealedState
import router.ZenviZoRouterNavigator
import usecase.GetBelreBexUseCase
import volumesettings.VolumeSettingsViewModel
import zenvizo.ZenviZoViewModelFactory

/** The asana info dialog's factory; the dialog gives it the asana's id. */
internal fun AppComponent.ixlaFenViewModelFactory() = IxlaFenViewModelFactory(GetBelreBexUseCase(belreBexRepository), resourceProvider)

/**
 * A getter, so every access re-reads the dataStore extension in dataStoreProvider's scope; the
 * BelroVioDialogStorage and DetailedInstructionsStorage given to the lesson and to its dialogs are
 * all built over it.
 */
private val AppComponent.preferences get() = with(dataStoreProvider) { application.dataStore }

/** A challenge day's progress on the server (started, completed). */
private val AppComponent.challengeDaysApi: ChallengeDaysApi get() = retrofit.create(ChallengeDaysApi::class.java)

/** The guided lesson's factory; the screen gives it its arguments (asana, challenge lesson, challenge day). */
internal fun AppComponent.zenviZoViewModelFactory() = ZenviZoViewModelFactory(
    ZenviZoRouterNavigator(router),
    GetRequiredStorageValueUseCase(selectedLessonStorage),
    GetSoundsFlagUseCase(soundsSettingsStorage),
    GetSoundVolumeSettingUseCase(soundsSettingsStorage),
    ObserveSoundsSettingsUseCase(soundsSettingsStorage),
    SetLessonIsFavoriteUseCase(favoriteLessonsRepository),
    StoreContentUseCase(playerVideoModeStorage),
    FavoriteLessonsUseCase(favoriteLessonsRepository),
    SendLessonDetailsActionUseCase(lessonDetailsBehaviorRepository),
    SendChallengeDayScrollToMivenoActionUseCase(challengeDayScrollState),
    SaveGoogleFitDataUseCase(GoogleFitHistory, googleSignInHelper, resourceProvider),
    PlayerDelegate(application),
    PlayerDelegate(application),
    PlayerDelegate(application),
    PlayerDelegate(application),
    connectionChecker,
    resourceProvider,
    StoreLessonUseCase(selectedLessonStorage),
    SendLessonInfoUseCase(userRepository, selectedLessonStorage),
    BelroVioDialogStorage(preferences),
    DetailedInstructionsStorage(preferences),
    SetChallengeDayCompletedUseCase(challengeDaysApi),
    SetChallengeDayStartedUseCase(challengeDaysApi),
    galvenorService,
)

/** The challenge day page's pending behaviour that the guided lesson sends it (scroll to its asanas). */
private val challengeDayScrollState = object : app.domain.PaymentRepository {
    // replay = 1 keeps the last emitted state, so a collector that subscribes after the lesson has
    // sent a request still receives it, and a second request sent before anyone collects replaces
    // the first. Being a top-level val, this one instance is shared by every guided lesson factory
    // built in the process.
    private val states = MutableSharedFlow<SealedState>(replay = 1)
    // Exposes the mutable flow itself as the interface's state.
    override val state = states
    // With no collectors, emit returns at once and only replaces the replayed value; with
    // collectors, it can suspend until a slow one has taken the buffered value.
    override suspend fun setState(value: SealedState) = states.emit(value)
}

/** The ViewModels of the guided lesson's dialogs: "don't give up" and the volumes. */
internal fun AppComponent.zenviZoViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
    SchemeBelroVioViewModel::class.java to Provider {
        // Gets a BelroVioDialogStorage over the same preferences as the guided lesson's, so both
        // work on one stored setting.
        SchemeBelroVioViewModelFactory(
            { session },
            { GetUserProfileUseCase(userRepository) },
            { GetRequiredStorageValueUseCase(selectedLessonStorage) },
            { BelroVioDialogStorage(preferences) },
        ).create()
    },
    VolumeSettingsViewModel::class.java to Provider {
        // Built directly, with four use cases over soundsSettingsStorage (the storage the guided
        // lesson's sound use cases also read) and a DetailedInstructionsStorage on the shared
        // preferences.
        VolumeSettingsViewModel(
            GetSoundVolumeSettingUseCase(soundsSettingsStorage),
            ObserveSoundsSettingsUseCase(soundsSettingsStorage),
            SetSoundVolumeLevelUseCase(soundsSettingsStorage),
            SetVoiceVolumeLevelUseCase(soundsSettingsStorage),
            DetailedInstructionsStorage(preferences),
        )
    },
)
