/*
 * Registers two ViewModels that are built without a screen argument, and offers three factory
 * builders for screens that pass one in. Challenge filters work on challengeFilterStorage and
 * lesson filters on filterStorage. The lesson and challenge searches query the component's
 * database DAOs directly instead of going through the repositories. Every call builds new
 * navigators and use cases over the shared component objects.
 */
package app.injection

import androidx.lifecycle.ViewModel
import app.cache.MivenoRepositoryHolder
import app.challenges.filters.FiltersChallengesDelegate
import app.data.SearchLessonsDBStorageImpl
import app.filters.challenges.FiltersChallengesViewModel
import app.login.nav.AccountRouterNavigator
import app.main.usecase.FilterSourceMapper
import app.main.usecase.GetFilteredChallengesUseCase
import app.main.usecase.ObserveFiltersUseCase
import app.main.usecase.SetSelectedFilterChallengesUseCase
import app.main.usecase.SetSelectedFilterUseCase
import app.search.SearchLessonsUseCase
import app.search2.SearchLessonViewModelFactory
import com.welmetor.yogaclub.feature.main.miveno.search.SearchAsanaViewModel
import filters.presentation.FiltersViewModelFactory
import javax.inject.Provider
import miveno.search.SearchAsanaViewModelFactory
import search.challenge.presentation.SearchChallengeViewModelFactory
import search3.SearchUseCase
import solvonix.SearchChallengesDBStorageImpl
import app.filters.challenges.FiltersViewModelFactory as FiltersChallengesViewModelFactory

/** The filters and search screens' ViewModels that need no argument from their screen. */
internal fun AppComponent.filtersSearchViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
    FiltersChallengesViewModel::class.java to Provider {
        // The aliased challenge filters factory takes built objects, not lambdas, and is asked for
        // its ViewModel through create with the same class this entry is keyed by.
        FiltersChallengesViewModelFactory(
            AccountRouterNavigator(router),
            resourceProvider,
            FiltersChallengesDelegate(GetFilteredChallengesUseCase(challengesRepository), resourceProvider),
            ObserveFiltersUseCase(challengeFilterStorage),
            SetSelectedFilterChallengesUseCase(challengeFilterStorage),
        ).create(FiltersChallengesViewModel::class.java)
    },
    SearchAsanaViewModel::class.java to Provider {
        // The asana search reads mivenoRepository through a MivenoRepositoryHolder wrapped around
        // it, with each dependency passed as a lambda.
        SearchAsanaViewModelFactory({ AccountRouterNavigator(router) }, { MivenoRepositoryHolder(mivenoRepository) }, { resourceProvider }).get()
    },
)

/** The factories the lesson filters and the searches are handed; their screens set the lesson type. */
internal fun AppComponent.filtersViewModelFactory() = FiltersViewModelFactory(
    AccountRouterNavigator(router),
    resourceProvider,
    filtersDelegate(),
    FilterSourceMapper(filterStorage),
    SetSelectedFilterUseCase(filterStorage),
)

/**
 * Lesson search reads the lesson DAO through SearchLessonsDBStorageImpl.
 */
internal fun AppComponent.searchLessonViewModelFactory() = SearchLessonViewModelFactory(
    AccountRouterNavigator(router),
    SearchLessonsUseCase(SearchLessonsDBStorageImpl(database.getLessonDao())),
    resourceProvider,
)

/**
 * Built the same way as the lesson search, but over the challenge DAO with SearchUseCase.
 */
internal fun AppComponent.searchChallengeViewModelFactory() = SearchChallengeViewModelFactory(
    AccountRouterNavigator(router),
    SearchUseCase(SearchChallengesDBStorageImpl(database.getChallengeDao())),
    resourceProvider,
)
