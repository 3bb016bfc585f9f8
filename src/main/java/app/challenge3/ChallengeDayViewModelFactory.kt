/*
 * Creates view models by reflection: create looks up a public constructor whose parameters are six
 * leading int/boolean values followed by the fifteen injected dependency types, then invokes it
 * with the state fields first and the dependencies after. The state fields are plain mutable
 * properties read only inside create, so a caller must assign them before the model is requested,
 * and later changes do not reach a model already built. The arguments are matched by position, so
 * the order in newInstance, not the property names, decides which constructor parameter receives
 * each value.
 */
package app.challenge3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.domain.ConnectionChecker
import app.domain.StoreLessonUseCase
import app.lesson.usecase.SetLessonViewedUseCase
import app.main.usecase.StoreContentUseCase
import app.subscriptions.IsSyviRixAvailableUserStory
import app.subscriptions.ObserveSubscriptionsUseCase
import challenge.details.domain.ChallengeDayFetcher
import challenge.details.domain.LessonPlayerNavigator
import challenge.details.domain.LessonSelector
import challenge.details.domain.RestartChallengeUseCase
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import feature.subscriptions.domain.SubscriptionsRemoteSource
import resources.ResourceProvider
import navigation.AppNavigator
import navigation.ChallengeNavigator

class ChallengeDayViewModelFactory(
    private val navigator: AppNavigator,
    private val challengeNavigator: ChallengeNavigator,
    private val lessonPlayerNavigator: LessonPlayerNavigator,
    private val challengeDayFetcher: ChallengeDayFetcher,
    private val settingsRepository: StoreLessonUseCase,
    private val challengeDayRepository: StoreContentUseCase,
    private val selectLessonUseCase: SetLessonViewedUseCase,
    private val lessonProgressTracker: RestartChallengeUseCase,
    private val lessonSelector: LessonSelector,
    private val lessonContentProvider: IsSyviRixAvailableUserStory,
    private val lessonStateStore: ObserveSubscriptionsUseCase,
    private val soundPlayer: PlayerDelegate,
    private val connectivityService: ConnectionChecker,
    private val challengeDayCache: ResourceProvider,
    private val analyticsTracker: SubscriptionsRemoteSource,
) : ViewModelProvider.Factory {

    /**
     * Passed as the fourth constructor argument, between lessonIdState and lessonPositionState.
     */
    var restored = false
    /**
     * Each id and position defaults to -1, so a model created before these are set receives -1 for
     * all five.
     */
    var challengeIdState = -1
    var challengeDayIdState = -1
    var lessonIdState = -1
    var lessonPositionState = -1
    var challengeDayPositionState = -1

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Int::class.java and Boolean::class.java resolve to the primitive int and boolean
        // classes, so the constructor must take non-null Int and Boolean parameters. A class
        // without this exact public signature makes getConstructor throw NoSuchMethodException.
        return modelClass.getConstructor(
            Int::class.java,
            Int::class.java,
            Int::class.java,
            Boolean::class.java,
            Int::class.java,
            Int::class.java,
            AppNavigator::class.java,
            ChallengeNavigator::class.java,
            LessonPlayerNavigator::class.java,
            ChallengeDayFetcher::class.java,
            StoreLessonUseCase::class.java,
            StoreContentUseCase::class.java,
            SetLessonViewedUseCase::class.java,
            RestartChallengeUseCase::class.java,
            LessonSelector::class.java,
            IsSyviRixAvailableUserStory::class.java,
            ObserveSubscriptionsUseCase::class.java,
            PlayerDelegate::class.java,
            ConnectionChecker::class.java,
            ResourceProvider::class.java,
            SubscriptionsRemoteSource::class.java,
        ).newInstance(
            challengeIdState,
            challengeDayIdState,
            lessonIdState,
            restored,
            lessonPositionState,
            challengeDayPositionState,
            navigator,
            challengeNavigator,
            lessonPlayerNavigator,
            challengeDayFetcher,
            settingsRepository,
            challengeDayRepository,
            selectLessonUseCase,
            lessonProgressTracker,
            lessonSelector,
            lessonContentProvider,
            lessonStateStore,
            soundPlayer,
            connectivityService,
            challengeDayCache,
            analyticsTracker,
        )
    }
}
