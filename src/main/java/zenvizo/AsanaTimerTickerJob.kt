/*
 * Drives an asana session from the view model's timer flow, adding 100 to the completed, played
 * and session counters on each tick and republishing progress and remaining-time text as state.
 * For type 2 lessons it flips the leg side once near the midpoint. Once the played count reaches
 * the lesson duration, it either advances to the next asana or finishes the lesson remotely,
 * stores it, and then saves statistics with RefreshAfterTick as the callback.
 */
package zenvizo

import androidx.lifecycle.viewModelScope
import app.asana.formatMinutesSeconds
import core.enums.AsanaLegSide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AsanaTimerTickerJob(private val viewModel: ZenviZoViewModel) {
    suspend fun start() {
        for (ms in viewModel.timerFlow) {
            viewModel.completedSeconds += 100
            viewModel.secondsPlayed += 100L
            viewModel.sessionSeconds += 100L

            // A null cached total gives 0 here, so the timer text shows zero time left.
            val timeLeftInMillis: Long = viewModel.cachedTotalDuration?.minus(viewModel.completedSeconds) ?: 0L
            
            // Once, around the middle of the asana, switch the content to the other leg side
            if (viewModel.getCurrentLesson().type == 2 && !viewModel.isStarted && viewModel.secondsPlayed in (viewModel.getCurrentLesson().duration / 2 - 100L)..(viewModel.getCurrentLesson().duration / 2 + 100L)) {
                viewModel.isStarted = true
                viewModel.getState2().asanaContent?.let { asanaContent ->
                     val legSide = when (asanaContent.legSide) {
                        AsanaLegSide.LEFT -> AsanaLegSide.RIGHT
                        AsanaLegSide.RIGHT -> AsanaLegSide.LEFT
                        else -> null
                    }
                    if (legSide != null) {
                        viewModel.setState(viewModel.getState2().copy(
                            asanaContent = asanaContent.copy(
                                legSide = legSide,
                            )
                        ))
                    }
                            // The intro effect is enqueued whenever asana content exists, even
                            // when its side was neither LEFT nor RIGHT and so was not flipped.
                            viewModel.events.enqueue(ZenviZoEffect.ShowLessonIntro)
                }
            }

            viewModel.setState(
                viewModel.getState2().copy(
                    currentAsanaProgress = viewModel.secondsPlayed.toInt(),
                    totalProgress = viewModel.completedSeconds,
                    asanaTimerText = formatMinutesSeconds(timeLeftInMillis)
                )
            )
            if (viewModel.secondsPlayed >= viewModel.getCurrentLesson().duration) {
                // Only the last asana index reaches the finishing branch.
                if (viewModel.selectedLessonIndex < viewModel.lessonDetails.asanaOfLessons.lastIndex) {
                    viewModel.nextAsana()
                    viewModel.getProgressPercent()
                    viewModel.getCurrentLesson().audioUrl?.let { viewModel.voicePlayer.play(it) }
                } else {
                    // This runs on the IO dispatcher and is not awaited before the local store
                    // below.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        SaveProgressJob(viewModel).invokeSuspend()
                    }
                    viewModel.storeLessonUseCase.invoke(viewModel.lessonDetails).fold({
                        viewModel.saveGoogleFitStatistics(RefreshAfterTick(viewModel))
                    }, { th -> viewModel.onError(th) })
                }
            }
        }
    }

    class SaveProgressJob(private val viewModel: ZenviZoViewModel) {
        /**
         * The variant with custom fields is used only when lessonId is set.
         */
        fun invokeSuspend() {
            val lessonId = viewModel.lessonId
            if (lessonId != null) {
                viewModel.galvenorService.finishLessonAndUpdateIntensive(viewModel.lessonDetails.id.toString(), lessonId, viewModel.currentCustomFields)
            } else {
                viewModel.galvenorService.finishLesson(viewModel.lessonDetails.id.toString())
            }
        }
    }

}
