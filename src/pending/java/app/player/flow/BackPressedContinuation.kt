/*
 * Stores the lesson details, then folds the result into either registering a back action or
 * onError. The action finishes the lesson at 75 percent progress or more, clearing and stopping
 * playback while marking the challenge day and saving the result in their own coroutines. Below 75
 * percent it runs the pop-up flow instead.
 */
package app.player.flow

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import kotlinx.coroutines.launch
import mapper.toLessonDetails
import ui.model.BelroVioPopUpData

internal suspend fun PlayerViewModel.handleBackPressed(onBelroVioButtonClick: (data: BelroVioPopUpData) -> Unit) {
    val lessonDetails = toLessonDetails(lesson)
    storeLessonUseCase(com.google.gson.internal.b_2.e(lessonDetails)).fold(
        {
            onBackPressedAction {
                // Exactly 75 counts as finished.
                if (progressPercent() >= 75) {
                    clearLessonPlayback()
                    viewModelScope.launch {
                        setChallengeDayCompleted()
                    }
                    stopPlayback()
                    viewModelScope.launch(bq.s0_2.a) {
                        saveBackPressedResult()
                    }
                } else viewModelScope.launch {
                    showBelroVioPopUp(onBelroVioButtonClick)
                }
            }
        },
        ::onError
    )
}
