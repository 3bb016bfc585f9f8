/*
 * Maps each list screen's ViewModel class to a Provider that builds a new ViewModel whenever it is
 * invoked, using the component's repositories, storages and user stories. Four providers hand
 * their factory one lambda per dependency and return the factory's get(). These arguments are
 * positional, so their order must follow the factory's parameters. State shared between screens
 * lives only in the component's objects, such as filterStorage for lessons and meditations and
 * challengeFilterStorage for challenges. The profile's language screen and the lesson filters
 * factory also use getMainContentUseCase and filtersDelegate, and each call builds new instances.
 */
package app.injection

import androidx.lifecycle.ViewModel
import app.challenges.filters.FiltersDelegate
import app.home.domain.ClearUserLanguageUseCase
import app.lesson.FavoriteLessonsUseCase
import app.lesson.GetFavoriteLessonsUseCase
import app.lesson.GetLessonsByTopicsUseCase
import app.lesson.GetLessonsDelegateUseCase
import app.lesson.GetLessonsDurationsUseCase
import app.lesson.GetMainContentUseCase
import app.lesson.LessonFlowUseCase
import app.lesson.MostRecentLessonByTopicUseCase
import app.lesson.PopularLessonsUseCase
import app.lesson.ReorderLessonsUseCase
import app.lesson.TopicLessonsSource
import app.lessons.model.LessonType
import app.lessons.LessonsViewModelFactory
import app.main.usecase.AsanaFlowUseCase
import app.main.usecase.FilterSourceMapper
import app.main.usecase.GetFilteredContentUseCase
import app.main.usecase.SetSelectedFilterUseCase
import app.meditations.MeditationsViewModelFactory
import com.welmetor.yogaclub.feature.main.lessons.presentation.LessonsViewModel
import com.welmetor.yogaclub.feature.main.meditations.presentation.MeditationsViewModel
import javax.inject.Provider
import app.category.usecase.CategoryLessonsUseCase
import app.category.usecase.DelegatingUseCase
import app.challenges.filters.FiltersChallengesDelegate
import app.challenges2.ChallengesViewModelFactory
import app.main.usecase.GetFilteredChallengesUseCase
import app.main.usecase.ObserveFiltersUseCase
import app.main.usecase.SetSelectedFilterChallengesUseCase
import app.miveno.ui.MivenoViewModelFactory
import challenges2.ActiveChallengesFlowUseCase
import challenges2.ChallengeListUseCase
import challenges2.GetChallengeDisplayUseCase
import challenges2.GetChallengeSettingsUseCase
import challenges2.GetChallengesContentUserStory
import challenges2.GetChallengesDurationUseCase
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel
import com.welmetor.yogaclub.feature.main.miveno.list.presentation.MivenoViewModel
import app.login.nav.AccountRouterNavigator
import navigation.ChallengeRouterNavigator
import player.download.VideoDownloadDelegate
import router.MainRouterNavigator

/** The ViewModels of the content lists: lessons, meditations, asanas, challenges. */
internal fun AppComponent.contentViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
    LessonsViewModel::class.java to Provider {
        // The lessons factory takes sixteen lambdas, and the fifteenth returns null. Lessons and
        // meditations get the same dependencies in the same order apart from that slot, so a
        // change to any shared dependency has to be made in both lists.
        LessonsViewModelFactory(
            { MainRouterNavigator(router) },
            { AsanaFlowUseCase(fetchContentStateHolder) },
            { ClearUserLanguageUseCase(userRepository) },
            { refreshContentUserStory() },
            { FavoriteLessonsUseCase(favoriteLessonsRepository) },
            { getMainContentUseCase() },
            { LessonFlowUseCase(recentLessonStorage) },
            { filtersDelegate() },
            { FilterSourceMapper(filterStorage) },
            { SetSelectedFilterUseCase(filterStorage) },
            { isSyviRixAvailableUserStory },
            { observeSubscriptionsUseCase },
            { resourceProvider },
            { VideoDownloadDelegate(downloadRepository) },
            // The topic's challenge banner: its API (ne.ChallengeApi) exists nowhere, so there is none.
            { null },
            { signOutUserStory },
        ).get()
    },
    MeditationsViewModel::class.java to Provider {
        // Fifteen lambdas: the lessons list without the null slot, so signOutUserStory is the
        // fifteenth argument here rather than the sixteenth.
        MeditationsViewModelFactory(
            { MainRouterNavigator(router) },
            { AsanaFlowUseCase(fetchContentStateHolder) },
            { ClearUserLanguageUseCase(userRepository) },
            { refreshContentUserStory() },
            { FavoriteLessonsUseCase(favoriteLessonsRepository) },
            { getMainContentUseCase() },
            { LessonFlowUseCase(recentLessonStorage) },
            { filtersDelegate() },
            { FilterSourceMapper(filterStorage) },
            { SetSelectedFilterUseCase(filterStorage) },
            { isSyviRixAvailableUserStory },
            { observeSubscriptionsUseCase },
            { resourceProvider },
            { VideoDownloadDelegate(downloadRepository) },
            { signOutUserStory },
        ).get()
    },
    MivenoViewModel::class.java to Provider {
        // The asanas list navigates with AccountRouterNavigator rather than MainRouterNavigator,
        // and its category and delegating use cases both read the one mivenoRepository.
        MivenoViewModelFactory(
            { AccountRouterNavigator(router) },
            { AsanaFlowUseCase(fetchContentStateHolder) },
            { CategoryLessonsUseCase(mivenoRepository) },
            { DelegatingUseCase(mivenoRepository) },
            { refreshContentUserStory() },
        ).get()
    },
    ChallengesViewModel::class.java to Provider {
        // Challenges keep their filter selection in challengeFilterStorage, apart from the
        // filterStorage of lessons and meditations, and refresh through
        // refreshChallengesUserStory. Active challenges are read straight from progressDao rather
        // than through challengesRepository.
        ChallengesViewModelFactory(
            { ChallengeRouterNavigator(router) },
            { AsanaFlowUseCase(fetchContentStateHolder) },
            { ClearUserLanguageUseCase(userRepository) },
            { refreshChallengesUserStory() },
            {
                // One content story over four use cases that all read challengesRepository:
                // display, settings, durations and the challenge list.
                GetChallengesContentUserStory(
                    GetChallengeDisplayUseCase(challengesRepository),
                    GetChallengeSettingsUseCase(challengesRepository),
                    GetChallengesDurationUseCase(challengesRepository),
                    ChallengeListUseCase(challengesRepository),
                )
            },
            { ObserveFiltersUseCase(challengeFilterStorage) },
            { FiltersChallengesDelegate(GetFilteredChallengesUseCase(challengesRepository), resourceProvider) },
            { SetSelectedFilterChallengesUseCase(challengeFilterStorage) },
            { ActiveChallengesFlowUseCase(progressDao) },
            { observeSubscriptionsUseCase },
            { isSyviRixAvailableUserStory },
            { resourceProvider },
            { VideoDownloadDelegate(downloadRepository) },
        ).get()
    },
)

/** The lists' content: topics, durations, favourites, popular lessons and lessons by topic, gated by paid access. */
internal fun AppComponent.getMainContentUseCase() = GetMainContentUseCase(
    GetLessonsDelegateUseCase(object : TopicLessonsSource {
        // The topics of the lessons of a type, as the database holds them
        override suspend fun getLessonsByTopic(type: LessonType) =
            lessonsStorage.getLessonsForType(type).flatMap { it.topics }.distinct().sortedBy { it.name }
    }),
    GetFavoriteLessonsUseCase(favoriteLessonsRepository, downloadRepository),
    GetLessonsByTopicsUseCase(lessonsRepository),
    PopularLessonsUseCase(lessonsRepository, downloadRepository),
    GetLessonsDurationsUseCase(lessonsRepository),
    MostRecentLessonByTopicUseCase(recentLessonStorage, lessonsRepository),
    ReorderLessonsUseCase(),
)

/**
 * Lesson filters backed by lessonsRepository, with downloadRepository passed alongside. Each call
 * builds a new delegate, so the lessons, meditations, filters and language screens each hold their
 * own instead of sharing one.
 */
internal fun AppComponent.filtersDelegate() =
    FiltersDelegate(GetFilteredContentUseCase(lessonsRepository), resourceProvider, downloadRepository)
