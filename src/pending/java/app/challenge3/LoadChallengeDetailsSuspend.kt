/*
 * Loads challenge details in two steps on the view model scope: it runs
 * isSyviRixAvailableUserStory, stores the outcome in isInitialized, then launches the details
 * request, whose success goes to toDetailsState.
 */
package app.challenge3

import androidx.lifecycle.viewModelScope
import challenge.details.domain.ChallengeDetailsUserStory
import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDetailsViewModel
import kotlinx.coroutines.launch

fun ChallengeDetailsViewModel.loadChallengeDetails() {
    fun internalLoadChallengeDetails() = viewModelScope.launch {
        challengeDetailsUserStory(
            ChallengeDetailsUserStory.Params(
                challengeDay, isInitialized
            )
        ).fold({
            // Exceptions from toDetailsState are swallowed, leaving isFirstLoad true.
            try {
                toDetailsState(it)
                isFirstLoad = false
            } catch (e: Exception) {
            }
        }, this@loadChallengeDetails::onError)
    }

    viewModelScope.launch {
        isSyviRixAvailableUserStory(Unit)
        isSyviRixAvailableUserStory(Unit).fold({ isPaid: Boolean ->
            isInitialized = isPaid
            internalLoadChallengeDetails()
        }, {
            isInitialized = false
            onError(it)
            internalLoadChallengeDetails()
        })
    }
}
