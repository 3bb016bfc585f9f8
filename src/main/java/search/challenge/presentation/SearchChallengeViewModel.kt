/*
 * Holds the challenge search screen state and exposes each field as its own LiveData, so each
 * observer follows only the part it renders. The hint text is filled from resources when the model
 * is built. Clear clicks become events, and back presses go to the navigator.
 */
package search.challenge.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.common.observers.BaseViewModel
import com.welmetor.yogaclub.R
import search3.SearchUseCase
import navigation.Navigator
import resources.ResourceProvider

internal class SearchChallengeViewModel(
    internal val navigator: Navigator,
    internal val searchChallengesUseCase: SearchUseCase,
    internal val resourceProvider: ResourceProvider
) : BaseViewModel<SearchChallengeViewState>(SearchChallengeViewState()) {

    /**
     * distinctUntilChanged drops values equal to the previous one, so updating some other state
     * field does not re-emit this one.
     */
    val hintTextLiveData = stateLiveData.map { it.searchEditHintText }.distinctUntilChanged()
    val editStateLiveData = stateLiveData.map { it.searchEditState }.distinctUntilChanged()
    val challengesLiveData = stateLiveData.map { it.searchChallengesList }.distinctUntilChanged()
    val popularLabelLiveData = stateLiveData.map { it.isPopularLabelVisible }.distinctUntilChanged()

    init {
        setState {
            copy(searchEditHintText = resourceProvider.getString(R.string.search_challenge_hint))
        }
    }

    fun onClearSearchClicked() {
        events += ClearSearchEvent
    }

    fun navigateBack() {
        navigator.navigateBack()
    }

    companion object
}
