/*
 * Creates the lesson details ViewModel by reflection, passing a group name, a selected lesson id
 * and fifteen held dependencies to its constructor. The two mutable fields are read only when
 * create runs, so callers must set them before the provider asks for a ViewModel. One factory
 * instance shares those values across every create call.
 */
package lessondetails2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.domain.ConnectionChecker
import app.domain.SetLessonIsFavoriteUseCase
import app.domain.StoreLessonUseCase
import app.lesson.FavoriteLessonsUseCase
import app.lesson.usecase.GetLessonDetailsUserStory
import app.lesson.usecase.LessonDetailsBehaviorUseCase
import app.lesson.usecase.SetLessonViewedUseCase
import app.main.usecase.StoreContentUseCase
import app.subscriptions.IsSyviRixAvailableUserStory
import app.subscriptions.ObserveSubscriptionsUseCase
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import feature.subscriptions.domain.SubscriptionsRemoteSource
import navigation.LessonDetailsNavigator as Navigator
import player.download.VideoDownloadDelegate
import resources.ResourceProvider

class LessonDetailsViewModelFactory(
    private val navigator: Navigator,
    private val lessonRepository: GetLessonDetailsUserStory,
    private val analyticsTracker: StoreLessonUseCase,
    private val getLessonDetailsUseCase: StoreContentUseCase,
    private val contentRepository: SetLessonIsFavoriteUseCase,
    private val downloadManager: FavoriteLessonsUseCase,
    private val setSelectedLessonUseCase: SetLessonViewedUseCase,
    private val lessonUseCase: LessonDetailsBehaviorUseCase,
    private val progressTracker: IsSyviRixAvailableUserStory,
    private val favoritesUseCase: ObserveSubscriptionsUseCase,
    private val analytics: VideoDownloadDelegate,
    private val soundPlayerController: PlayerDelegate,
    private val connectivityService: ConnectionChecker,
    private val subscriptionRepository: ResourceProvider,
    private val ratingPreferences: SubscriptionsRemoteSource
) : ViewModelProvider.Factory {
    /**
     * Passed as the first constructor argument. It stays an empty string if it is never set before
     * create.
     */
    var lessonGroupName: String = ""
    /**
     * Passed as the second constructor argument. It stays -1 if it is never set before create.
     */
    var selectedLessonId: Int = -1

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getConstructor needs a public constructor with exactly these seventeen parameter types
        // in this order, or it throws NoSuchMethodException. Int::class.java is the primitive int
        // type, so the constructor's id parameter must be a non-null Int. The newInstance
        // arguments below are matched to this list by position only, so the two lists must stay in
        // the same order.
        return modelClass.getConstructor(
            String::class.java,
            Int::class.java,
            Navigator::class.java,
            GetLessonDetailsUserStory::class.java,
            StoreLessonUseCase::class.java,
            StoreContentUseCase::class.java,
            SetLessonIsFavoriteUseCase::class.java,
            FavoriteLessonsUseCase::class.java,
            SetLessonViewedUseCase::class.java,
            LessonDetailsBehaviorUseCase::class.java,
            IsSyviRixAvailableUserStory::class.java,
            ObserveSubscriptionsUseCase::class.java,
            VideoDownloadDelegate::class.java,
            PlayerDelegate::class.java,
            ConnectionChecker::class.java,
            ResourceProvider::class.java,
            SubscriptionsRemoteSource::class.java,
        )
            .newInstance(
                lessonGroupName,
                selectedLessonId,
                navigator,
                lessonRepository,
                analyticsTracker,
                getLessonDetailsUseCase,
                contentRepository,
                downloadManager,
                setSelectedLessonUseCase,
                lessonUseCase,
                progressTracker,
                favoritesUseCase,
                analytics,
                soundPlayerController,
                connectivityService,
                subscriptionRepository,
                ratingPreferences
            )
    }
}
