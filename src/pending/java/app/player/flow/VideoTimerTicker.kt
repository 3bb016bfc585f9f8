/*
 * Updates the player screen on each item from timerTicks until the lesson finishes. Each tick
 * refreshes the timeline and the remaining-time text from the player. It then runs asana
 * processing for the current position on the Default dispatcher. The loop ends only when
 * timerTicks stops yielding.
 */
package app.player.flow

import com.google.android.exoplayer2.util.Util.getStringForTime
import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import kotlinx.coroutines.withContext
import lessons.LessonDetailRequests
import lessons.lessonDetailsOf
import ui.model.TimeLineUiEntity

private suspend fun startVideoTimerTicker(viewModel: PlayerViewModel) {
    viewModel.run {
        for (tick in timerTicks) {
            if (!isFinished) {
                if (player().isPlaying())
                    // Elapsed time grows by 20 ms only on ticks where the player is playing, so
                    // paused time is not counted.
                    elapsedMillis += 20L
                currentPosition = player().position()
                val state = state
                val currentPositionMillis = currentPosition
                setState(
                    state.copy(
                        timeLineState = TimeLineUiEntity(
                            bufferedDuration = player().buffered(),
                            position = currentPositionMillis
                        ),
                        timeRemainingText = getStringForTime(
                            formatBuilder,
                            formatter,
                            player().duration() - currentPosition
                        )
                    )
                )
                // Copied to a local so the smart cast to Loaded holds across the check.
                val lessonRequest = lessonRequest
                if (lessonRequest is LessonDetailRequests.Loaded) {
                    val lesson = lessonRequest.lessonDetailsOf
                    withContext(kotlinx.coroutines.Dispatchers.Default) {
                        processLessonAsanaCoroutine(
                            lesson = lesson,
                            currentPlayPosition = currentPositionMillis
                        )
                    }
                }
            }
        }
    }
}
