/*
 * Builds the lesson ViewModel by reflection: create looks up a public constructor on the requested
 * class whose parameters are three lesson values followed by the injected services, and calls it
 * with the values held here. The three var fields are read only at that moment, so callers set
 * them before asking a ViewModelProvider for the model. After that the provider keeps returning
 * its stored instance, and later field changes do not reach it.
 */
package zenvizo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.domain.GetRequiredStorageValueUseCase
import app.domain.GetSoundVolumeSettingUseCase
import app.domain.GetSoundsFlagUseCase
import app.domain.GalvenorService
import app.domain.NotificationsSettingsStore
import app.domain.ObserveSoundsSettingsUseCase
import app.domain.SendChallengeDayScrollToMivenoActionUseCase
import app.domain.SendLessonDetailsActionUseCase
import app.domain.SetChallengeDayCompletedUseCase
import app.domain.SetChallengeDayStartedUseCase
import app.domain.SetLessonIsFavoriteUseCase
import app.domain.SoundsEnabledRepository
import app.lesson.FavoriteLessonsUseCase
import app.main.usecase.StoreContentUseCase
import app.domain.ConnectionChecker
import player.domain.SendLessonInfoUseCase
import resources.ResourceProvider
import app.domain.StoreLessonUseCase
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import app.googlefit.SaveGoogleFitDataUseCase

/**
 * Every dependency is passed through unchanged to the created ViewModel; the factory itself never
 * calls them.
 */
class LessonViewModelFactory(
    private val navigator: Navigator3,
    private val lessonStateStorage: GetRequiredStorageValueUseCase,
    private val lessonSettingsStorage: GetSoundsFlagUseCase,
    private val lessonProgressStorage: GetSoundVolumeSettingUseCase,
    private val lessonCompletionStorage: ObserveSoundsSettingsUseCase,
    private val lessonTimerStorage: SetLessonIsFavoriteUseCase,
    private val lessonAnalytics: StoreContentUseCase,
    private val lessonRepository: FavoriteLessonsUseCase,
    private val lessonAsanaStorage: SendLessonDetailsActionUseCase,
    private val lessonVideoStorage: SendChallengeDayScrollToMivenoActionUseCase,
    private val lessonSoundMapper: SaveGoogleFitDataUseCase,
    private val clickSoundPlayer: PlayerDelegate,
    private val tapSoundPlayer: PlayerDelegate,
    private val successSoundPlayer: PlayerDelegate,
    private val errorSoundPlayer: PlayerDelegate,
    private val connectivityService: ConnectionChecker,
    private val resourceProvider: ResourceProvider,
    private val zenviZoMapper: StoreLessonUseCase,
    private val lessonTimerService: SendLessonInfoUseCase,
    private val belroVioDialogStorage: SoundsEnabledRepository,
    private val lessonDetailedInstructionsStorage: NotificationsSettingsStore,
    private val zenviZoStorage: SetChallengeDayCompletedUseCase,
    private val zenviZoProvider: SetChallengeDayStartedUseCase,
    private val galvenorService: GalvenorService
) : ViewModelProvider.Factory {

    /**
     * Defaults are 0, false and 0; if nothing sets them first, the ViewModel is created with
     * exactly these values.
     */
    var lessonId: Int = 0
    var hasSoundEnabled: Boolean = false
    var progressSeconds: Int = 0

    /**
     * getConstructor needs an exact match: Int::class.java and Boolean::class.java are the
     * primitive int and boolean classes, so the target must take non-null Int and Boolean in those
     * first slots. A class without such a public constructor makes getConstructor throw
     * NoSuchMethodException, and an exception inside the constructor comes back wrapped in
     * InvocationTargetException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are matched by position only; the four PlayerDelegate slots share one type, so
        // swapping clickSoundPlayer, tapSoundPlayer, successSoundPlayer or errorSoundPlayer would
        // still compile and run but hand the ViewModel the wrong player. The argument list below
        // must keep the same order and count, 27, as these types.
        return modelClass.getConstructor(
            Int::class.java,
            Boolean::class.java,
            Int::class.java,
            Navigator3::class.java,
            GetRequiredStorageValueUseCase::class.java,
            GetSoundsFlagUseCase::class.java,
            GetSoundVolumeSettingUseCase::class.java,
            ObserveSoundsSettingsUseCase::class.java,
            SetLessonIsFavoriteUseCase::class.java,
            StoreContentUseCase::class.java,
            FavoriteLessonsUseCase::class.java,
            SendLessonDetailsActionUseCase::class.java,
            SendChallengeDayScrollToMivenoActionUseCase::class.java,
            SaveGoogleFitDataUseCase::class.java,
            PlayerDelegate::class.java,
            PlayerDelegate::class.java,
            PlayerDelegate::class.java,
            PlayerDelegate::class.java,
            ConnectionChecker::class.java,
            ResourceProvider::class.java,
            StoreLessonUseCase::class.java,
            SendLessonInfoUseCase::class.java,
            SoundsEnabledRepository::class.java,
            NotificationsSettingsStore::class.java,
            SetChallengeDayCompletedUseCase::class.java,
            SetChallengeDayStartedUseCase::class.java,
            GalvenorService::class.java
        ).newInstance(
            lessonId,
            hasSoundEnabled,
            progressSeconds,
            navigator,
            lessonStateStorage,
            lessonSettingsStorage,
            lessonProgressStorage,
            lessonCompletionStorage,
            lessonTimerStorage,
            lessonAnalytics,
            lessonRepository,
            lessonAsanaStorage,
            lessonVideoStorage,
            lessonSoundMapper,
            clickSoundPlayer,
            tapSoundPlayer,
            successSoundPlayer,
            errorSoundPlayer,
            connectivityService,
            resourceProvider,
            zenviZoMapper,
            lessonTimerService,
            belroVioDialogStorage,
            lessonDetailedInstructionsStorage,
            zenviZoStorage,
            zenviZoProvider,
            galvenorService
        )
    }

}
