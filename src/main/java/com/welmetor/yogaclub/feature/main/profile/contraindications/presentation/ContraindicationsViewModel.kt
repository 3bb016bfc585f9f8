/*
 * Keeps the contraindication groups and a count in the shared view state, and sends the selected
 * ids through a use case after every change. The adapter callback and the reset both write the
 * groups to the state first and then call sendContraindications. That method cancels any send
 * still running, so only the latest selection's result updates the count. Both LiveData fields
 * emit only when their part of the state changes.
 */
package com.welmetor.yogaclub.feature.main.profile.contraindications.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import com.welmetor.yogaclub.domain.entity.contraindications.ContraindicationId
import com.welmetor.yogaclub.domain.entity.contraindications.ContraindicationsUser
import contraindication.ContraindicationsData
import app.contraindications.ContraindicationGroupAdapter
import app.contraindications.ContraindicationsViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import navigation.ProfileNavigator
import usecase.GetContraindicationUseCase
import app.domain.GetUserProfileUseCase
import app.domain.SetContraindicationsUseCase

class ContraindicationsViewModel(
        private val navigator: ProfileNavigator,
        internal val getContraindicationsUseCase: GetContraindicationUseCase,
        private val setContraindicationsUseCase: SetContraindicationsUseCase,
        internal val getUserProfileUseCase: GetUserProfileUseCase
) : BaseViewModel<ContraindicationsViewState>(ContraindicationsViewState()) {

    val contraindications: LiveData<List<ContraindicationsData>> =
            stateLiveData.map { state -> state.contraindicationsData }.distinctUntilChanged()

    /**
     * Carries the count returned by the most recent finished send.
     */
    val loadingState: LiveData<Int> =
            stateLiveData.map { state -> state.contraindicationsCount }.distinctUntilChanged()

    /**
     * Holds only the latest send so that the next one can cancel it.
     */
    internal var sendJob: Job? = null

    private val job = Job()

    // Sending runs in its own job on top of the view model scope
    private var scope = viewModelScope + job

    // Collects the selected ids of every group and sends them after each change
    val groupAdapter = ContraindicationGroupAdapter { contraindications: List<ContraindicationsData> ->
        val user = ContraindicationsUser(ContraindicationId(ArrayList()))
        // Example: items with ids 1 (selected), 2 (not selected) and 3 (selected) give the list
        // [1, 3]; items whose selected is null or false, or whose id is null, are skipped.
        contraindications.forEach { group ->
            group.contraindications?.forEach {
                if (it.selected == true) {
                    it.id?.let { selectedId -> user.id.contraindicationsId.add(selectedId) }
                }
            }
        }

        // The groups go into the state before the send, so the view does not wait for its result.
        state = state.copy(contraindicationsData = contraindications)
        sendContraindications(user)
    }

    fun sendContraindications(contraindicationsUser: ContraindicationsUser) {
        // A send cancelled before it finishes cannot overwrite the count of a newer selection.
        sendJob?.cancel()
        sendJob = scope.launch {
            // On success the returned count goes into the state; failures are passed to onError.
            setContraindicationsUseCase(contraindicationsUser).fold({ user ->
                viewModelScope.launch {
                    state = state.copy(contraindicationsCount = user.contraindicatedMivenoCount)
                }
            }, ::onError)
        }
    }

    fun goBack() {
        navigator.navigateBack()
    }

    /** Reset: no contraindication is chosen any more (the groups shown, all cleared, are the state, as after a change). */
    fun resetContraindications(contraindicationsUser: ContraindicationsUser) {
        state = state.copy(contraindicationsData = groupAdapter.groups)
        sendContraindications(contraindicationsUser)
    }

    /** "View the asanas": the asanas the chosen contraindications rule out. */
    fun openMiveno() = navigator.openContraindicationsMiveno()

}
