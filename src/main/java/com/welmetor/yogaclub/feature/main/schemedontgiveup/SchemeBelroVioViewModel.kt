/*
 * Builds the screen state from two use cases that run side by side when the view model is created,
 * one for the selected lesson and one for the user profile. Each success copies the current state
 * and changes one field through setState, and either failure goes to onError. The lesson result is
 * kept in lessonDetails, and its amount decides the dialog flag. Observers read per-field LiveData
 * mapped from stateLiveData.
 */
package com.welmetor.yogaclub.feature.main.schemedontgiveup

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.domain.GetUserProfileUseCase
import app.domain.GetRequiredStorageValueUseCase
import app.domain.SoundsEnabledRepository
import app.belrovio.ui.SchemeBelroVioViewState as BelroVioViewState
import app.belrovio.ui.loadLessonDetails
import app.belrovio.ui.amount
import kotlinx.coroutines.launch
import app.lesson.model.LessonDetails
import app.model.User
import app.storage.Session

class SchemeBelroVioViewModel(
    val appMemoryStorage: Session,
    val getUserProfileUseCase: GetUserProfileUseCase,
    val getSelectedLessonUseCase: GetRequiredStorageValueUseCase,
    val belroVioDialogStorage: SoundsEnabledRepository
) : BaseViewModel<BelroVioViewState>(BelroVioViewState()) {


    /**
     * Each stream maps one state field and emits only when that field changes, so updates to other
     * fields don't re-notify its observers.
     */
    val lessonTime = stateLiveData.map { it.lessonTime }.distinctUntilChanged()
    val userName = stateLiveData.map { it.userName }.distinctUntilChanged()
    private val isNeedBelroVioDialog =
        stateLiveData.map { it.isNeedBelroVioDialog }.distinctUntilChanged()

    /**
     * Null until the selected-lesson use case succeeds.
     */
    internal var lessonDetails: LessonDetails? = null

    // Lesson duration the "don't give up" dialog was last shown for; 0 if never
    private var lastLessonTime: Long = 0L

    init {
        viewModelScope.launch {
            getSelectedLessonUseCase(Unit)
                .fold(
                    { data ->
                        lessonDetails = data
                        // Falls back to 0 when no amount is available.
                        val amount = lessonDetails?.amount ?: 0

                        // Started as its own coroutine, so the dialog flag below is set without
                        // waiting for loadLessonDetails.
                        viewModelScope.launch { loadLessonDetails(data) }

                        // With nothing recorded (0) or a different recorded amount, the flag
                        // becomes true; e.g. recorded 0 and amount 30 gives true.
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
        // May finish before or after the lesson load; each result copies currentState and sets
        // only its own field.
        viewModelScope.launch {
            getUserProfileUseCase(
                Unit
            )
                .fold({ userProfile -> onUserLoaded(userProfile) }, ::onError)
        }
    }

    /** Whether the dialog is still wanted: its "don't show again" is unticked. */
    val needBelroVio get() = isNeedBelroVioDialog

    /** How long the lesson has run, in ms (the dialog hands it over). */
    var totalLessonProgress: Long = 0L

    val soundsEnabledRepository get() = belroVioDialogStorage

    private fun onUserLoaded(userProfile: User) {
        // A null first name becomes an empty string.
        this.currentState.also { state ->
            this.setState(state.copy(userName = userProfile.firstName ?: ""))
        }
    }


}
