/*
 * Handles a back press by first storing the lesson. A storage failure goes to onError; on success,
 * confirmExit runs the exit logic. At 75 percent progress or more, playback stops at once. Below
 * that, the exit-confirmation setting decides between showing a popup and stopping.
 */
package app.player.flow

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lessons.lessonDetailsOf
import ui.model.BelroVioPopUpData

private suspend fun onBackPressedCoroutine(
        viewModel: PlayerViewModel,
        showBelroVioPopup: (BelroVioPopUpData) -> Unit
    ) {

        viewModel.run {
            storeLessonUseCase(lessonRequest.lessonDetailsOf).fold(
                ifLeft = viewModel::onError,
                ifRight = {
                    confirmExit {
                        // For example, at 80 percent the progress is released and playback stops,
                        // then the playback position is logged on the Default dispatcher.
                        if (progressPercent() >= 75) {
                            releaseProgress()
                            stopPlayback()
                            viewModelScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                                viewModel.analytics.logPosition("$playbackPosition")
                            }
                        } else {
                            viewModelScope.launch {
                                if (viewModel.exitConfirmation.observe().first()) {
                                    // timeLeft pairs the whole minutes watched with 75 percent of
                                    // the lesson length: 150000 ms gives 2, and a 40-minute lesson
                                    // gives 30.
                                    showBelroVioPopup(
                                        BelroVioPopUpData(
                                            name = viewModel.userName,
                                            timeLeft = "${(currentPosition / 1000 / 60).toInt()}" to
                                                    "${(lessonRequest.lessonDetailsOf.durationMinutes * 0.75).toInt()}"
                                        )
                                    )
                                } else {
                                    releaseProgress()
                                    stopPlayback()
                                }
                            }
                        }
                    }
                }
            )
        }
    }
