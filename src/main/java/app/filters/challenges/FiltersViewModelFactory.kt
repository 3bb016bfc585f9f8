/*
 * Creates view models by reflection, passing five injected dependencies to a public constructor of
 * the requested class, and reuses the same instances for every create call.
 */
package app.filters.challenges

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.challenges.filters.FiltersChallengesDelegate
import app.main.usecase.ObserveFiltersUseCase
import app.main.usecase.SetSelectedFilterChallengesUseCase
import javax.inject.Inject
import navigation.Navigator
import resources.ResourceProvider

/**
 * Every view model this factory builds shares these five objects, so state held in the delegate is
 * visible to all of them.
 */
class FiltersViewModelFactory @Inject constructor(
    private val navigator: Navigator,
    private val resourceProvider: ResourceProvider,
    private val filterStateDelegate: FiltersChallengesDelegate,
    private val getSelectedFilterFlowUseCase: ObserveFiltersUseCase,
    private val setSelectedFilterUseCase: SetSelectedFilterChallengesUseCase,
) : ViewModelProvider.Factory {

    /**
     * getConstructor only matches a public constructor with exactly these parameter types in this
     * order, and throws NoSuchMethodException otherwise; newInstance's arguments must follow that
     * same order.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass
        .getConstructor(
            Navigator::class.java,
            ResourceProvider::class.java,
            FiltersChallengesDelegate::class.java,
            ObserveFiltersUseCase::class.java,
            SetSelectedFilterChallengesUseCase::class.java,
        )
        .newInstance(
            navigator,
            resourceProvider,
            filterStateDelegate,
            getSelectedFilterFlowUseCase,
            setSelectedFilterUseCase,
        )
}
