/*
 * Builds the lesson details' factory from fifteen dependencies that are already constructed, and
 * registers the background sound settings ViewModel. Lesson details find a lesson through a user
 * story that combines getLessonDetailsUseCase() with a lookup by name in lessonsRepository. Each
 * builder creates its own PlayerDelegate over the application, so the details screen and the sound
 * dialog get separate delegate instances.
 */
package app.injection

import androidx.lifecycle.ViewModel
import app.domain.GetSoundsFlagUseCase
import app.domain.SetLessonIsFavoriteUseCase
import app.domain.SetSelectedSoundIndexUseCase
import app.domain.StoreLessonUseCase
import app.lesson.FavoriteLessonsUseCase
import app.lesson.usecase.GetLessonDetailsUserStory
import app.lesson.usecase.LessonDetailsBehaviorUseCase
import app.lesson.usecase.LessonDetailsByNameUseCase
import app.lesson.usecase.SetLessonViewedUseCase
import app.main.usecase.StoreContentUseCase
import app.soundplayer.SoundPlayerViewModelFactory
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import com.welmetor.yogaclub.feature.soundplayer.SoundPlayerViewModel
import javax.inject.Provider
import lessondetails2.LessonDetailsViewModelFactory
import player.download.VideoDownloadDelegate
import router.LessonDetailsRouterNavigator

/** The lesson details' ViewModel factory, which its screen's injector hands it. */
internal fun AppComponent.lessonDetailsViewModelFactory() = LessonDetailsViewModelFactory(
    LessonDetailsRouterNavigator(router),
    GetLessonDetailsUserStory(getLessonDetailsUseCase(), LessonDetailsByNameUseCase(lessonsRepository)),
    StoreLessonUseCase(selectedLessonStorage),
    StoreContentUseCase(playerVideoModeStorage),
    SetLessonIsFavoriteUseCase(favoriteLessonsRepository),
    FavoriteLessonsUseCase(favoriteLessonsRepository),
    SetLessonViewedUseCase(recentLessonStorage),
    LessonDetailsBehaviorUseCase(lessonDetailsBehaviorRepository),
    isSyviRixAvailableUserStory,
    observeSubscriptionsUseCase,
    VideoDownloadDelegate(downloadRepository),
    PlayerDelegate(application),
    connectionChecker,
    resourceProvider,
    subscriptionsRemoteSource,
)

/** The ViewModels of the lesson details' dialogs: the background sound settings. */
internal fun AppComponent.lessonDetailsViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
    SoundPlayerViewModel::class.java to Provider {
        // Four lambdas, then get(). The flag reader and the index writer both work on
        // soundsSettingsStorage, so the sound index the dialog sets goes into the same storage it
        // reads its flags from.
        SoundPlayerViewModelFactory(
            { GetSoundsFlagUseCase(soundsSettingsStorage) },
            { SetSelectedSoundIndexUseCase(soundsSettingsStorage) },
            { PlayerDelegate(application) },
            { resourceProvider },
        ).get()
    },
)
