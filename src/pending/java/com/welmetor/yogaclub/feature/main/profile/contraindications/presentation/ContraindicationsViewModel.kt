package com.welmetor.yogaclub.feature.main.profile.contraindications.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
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
import usecase.GetUserProfileUseCase
import app.domain.SetContraindicationsUseCase

class ContraindicationsViewModel(
        private val navigator: ProfileNavigator,
        private val getContraindicationUseCase: GetContraindicationUseCase,
        private val setContraindicationsUseCase: SetContraindicationsUseCase,
        private val getUserProfileUseCase: GetUserProfileUseCase
) : BaseViewModel<ContraindicationsViewState>(ContraindicationsViewState()) {

    val contraindications: LiveData<List<ContraindicationsData>> =
            Transformations.distinctUntilChanged(Transformations.map(stateLiveData) { state -> state.contraindicationsData })

    val loadingState: LiveData<Int> =
            Transformations.distinctUntilChanged(Transformations.map(stateLiveData) { state -> state.contraindicationsCount })

    private var sendJob: Job? = null

    private val job = Job()

    // Sending runs in its own job on top of the view model scope
    private var scope = viewModelScope + job

    // Collects the selected ids of every group and sends them after each change
    val adapter = ContraindicationGroupAdapter { contraindications: List<ContraindicationsData> ->
        val user = ContraindicationsUser(ContraindicationId(ArrayList()))
        contraindications.forEach { group ->
            group.contraindications?.forEach {
                if (it.selected == true) {
                    it.id?.let { selectedId -> user.id.contraindicationsId.add(selectedId) }
                }
            }
        }

        state = state.copy(contraindicationsData = contraindications)
        sendContraindications(user)
    }

    fun sendContraindications(contraindicationsUser: ContraindicationsUser) {
        sendJob?.cancel()
        sendJob = scope.launch {
            setContraindicationsUseCase(contraindicationsUser).handle({
                viewModelScope.launch {
                    state = state.copy(contraindicationsCount = 0)
                }
            }, ::onError)
        }
    }

    fun goBack() {
        navigator.goBack()
    }

}
