package com.welmetor.yogaclub.feature.main.schemedontgiveup

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.domain.DeleteAccountUseCase
import app.domain.GetRequiredStorageValueUseCase
import app.domain.SoundsEnabledRepository
import app.belrovio.ui.BelroVioViewState
import kotlinx.coroutines.launch
import app.lesson.model.LessonDetails
import app.model.User
import app.storage.Session

class SchemeBelroVioViewModel(
    val appMemoryStorage: Session,
    val getUserProfileUseCase: DeleteAccountUseCase,
    val getSelectedLessonUseCase: GetRequiredStorageValueUseCase,
    val belroVioDialogStorage: SoundsEnabledRepository
) : BaseViewModel<BelroVioViewState>(BelroVioViewState()) {


    private val lessonTime = this.state.map { it.lessonTime }.distinctUntilChanged()
    val userName = this.state.map { it.userName }.distinctUntilChanged()
    private val isNeedBelroVioDialog =
        this.state.map { it.isNeedBelroVioDialog }.distinctUntilChanged()

    private var lessonDetails: LessonDetails? = null

    // Lesson duration the "don't give up" dialog was last shown for; 0 if never
    private var lastLessonTime: Long = 0L

    init {
        viewModelScope.launch {
            getSelectedLessonUseCase(null)
                .fold(
                    { data ->
                        lessonDetails = data
                        val amount = lessonDetails?.amount ?: 0

                        currentState.also { state -> setState(state.copy(lessonTime = amount * 60)) }

                        if (lastLessonTime == 0L || lastLessonTime != amount.toLong())
                            currentState.also { state ->
                                setState(
                                    state.copy(
                                        isNeedBelroVioDialog = true
                                    )
                                )
                            } else currentState.also { state ->
                            setState(state.copy(isNeedBelroVioDialog = false))
                        }
                    },
                    ::onError
                )
        }
        viewModelScope.launch {
            getUserProfileUseCase(
                DeleteAccountUseCase.Params(
                    isCacheNeeded = true,
                    isCacheForce = false
                )
            )
                .fold({ userProfile -> onUserLoaded(userProfile) }, ::onError)
        }
    }

    private fun onUserLoaded(userProfile: User) {
        this.currentState.also { state ->
            this.setState(state.copy(userName = userProfile.firstName ?: ""))
        }
    }


}
