package app.injection

import app.challenge3.ChallengeDayViewModelFactory
import app.challenge3.ChallengeDetailsViewModelFactory
import app.domain.StoreLessonUseCase
import app.lesson.usecase.SetLessonViewedUseCase
import app.main.usecase.StoreContentUseCase
import challenge.details.domain.ChallengeDayFetcher
import challenge.details.domain.GetChallengeDetailsUserStory
import challenge.details.domain.ObserveChallengeDaysUseCase
import challenge.details.domain.RestartChallengeUseCase
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import details.ReceiveChallengeDayActionUseCase
import navigation.ChallengeDetailsRouterNavigator
import navigation.ChallengeRouterNavigator

/** The challenge details' ViewModel factory, which its screen's injector hands it. */
internal fun AppComponent.challengeDetailsViewModelFactory() = ChallengeDetailsViewModelFactory(
    ChallengeDetailsRouterNavigator(router),
    GetChallengeDetailsUserStory(challengeDetailsRepository),
    ObserveChallengeDaysUseCase(challengeDayRepository),
    isSyviRixAvailableUserStory,
    resourceProvider,
)

/** A challenge day page's ViewModel factory, which its screen's injector hands it. */
internal fun AppComponent.challengeDayViewModelFactory() = ChallengeDayViewModelFactory(
    ChallengeDetailsRouterNavigator(router),
    ChallengeRouterNavigator(router),
    ChallengeDayFetcher(challengeDayRepository),
    ChallengeDayFetcher(challengeDayRepository),
    StoreLessonUseCase(selectedLessonStorage),
    StoreContentUseCase(playerVideoModeStorage),
    SetLessonViewedUseCase(recentLessonStorage),
    RestartChallengeUseCase(challengeDetailsRepository),
    ReceiveChallengeDayActionUseCase(challengeDayBehaviorRepository),
    isSyviRixAvailableUserStory,
    observeSubscriptionsUseCase,
    PlayerDelegate(application),
    connectionChecker,
    resourceProvider,
    subscriptionsRemoteSource,
)
