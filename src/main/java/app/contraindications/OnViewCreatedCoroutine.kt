/*
 * Loads the contraindications list into the view model's state, waits for that to finish, then
 * fetches the user profile and copies its contraindicated count into state. Failures from either
 * use case are passed to onError, and the state is left unchanged.
 */
package app.contraindications

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.profile.contraindications.presentation.ContraindicationsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend inline fun CoroutineScope.onViewCreatedCoroutine(model: ContraindicationsViewModel) {
    val rewardsAsync = async {
        model.getContraindicationsUseCase(Unit).fold(
            { data ->
                model.setState(model.state.copy(contraindicationsData = data))
            },
            { error ->
                model.onError(error)
            }
        )
    }
    // Awaiting here means the profile request starts only after the list result has been written
    // to state or reported as an error.
    rewardsAsync.await()
    // Launched in viewModelScope rather than the receiver scope, so this function returns without
    // waiting for the profile request.
    model.viewModelScope.launch {
        model.getUserProfileUseCase(Unit).fold(
            { data ->
                with(model) {
                    // A tick or Reset sent while the profile loaded answers the newer count
                    if (sendJob != null) return@with
                    // The count update is launched as its own coroutine, so it runs after the
                    // sendJob check.
                    viewModelScope.launch {
                        setState(
                            state.copy(
                                contraindicationsCount = data.contraindicatedMivenoCount
                            )
                        )
                    }
                }
            },
            { error ->
                model.onError(error)
            }
        )
    }
}
