/*
 * Builds the search view model by reflection and passes its three injected dependencies to the
 * constructor.
 */
package search.challenge.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import search3.SearchUseCase
import javax.inject.Inject
import navigation.Navigator
import resources.ResourceProvider

internal class SearchChallengeViewModelFactory @Inject constructor(
    private val navigator: Navigator,
    private val searchUseCase: SearchUseCase,
    private val resourceProvider: ResourceProvider
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Works only for classes with a public constructor taking Navigator, SearchUseCase and
        // ResourceProvider in that order; any other class throws NoSuchMethodException.
        return modelClass
            .getConstructor(
                Navigator::class.java,
                SearchUseCase::class.java,
                ResourceProvider::class.java
            )
            .newInstance(navigator, searchUseCase, resourceProvider)
    }
}
