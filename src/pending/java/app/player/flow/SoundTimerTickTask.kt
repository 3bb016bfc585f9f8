/*
 * Keeps one sound entry in sync with the player on every element of model.soundTicks and moves
 * through the lesson's asana videos by counting playing time. Each tick rewrites the entry whose
 * id matches tick in model.sounds, pushes that list into state, then adds 100 ms to elapsedMs
 * while playing. When elapsedMs reaches the startTime of the item at currentIndex, the index
 * advances, the counter resets and the next item's video, if it has one, is played. It shares
 * currentIndex, elapsedMs and lessonRequest with the view model, and lessonRequest is set by
 * LoadLessonTask.
 */
package app.player.flow

import com.google.android.exoplayer2.util.Util.getStringForTime
import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import mode.LessonDetailRequests
import sound.ui.SoundUiEntity

class SoundTimerTickTask(
    private val model: PlayerViewModel,
    private val tick: SoundUiEntity,
) {
    suspend operator fun invoke() {
        // The tick values themselves are unused; the loop only ends when soundTicks ends.
        for (ignored in model.soundTicks) {
            // Ticks where playbackState equals 2 are skipped entirely, so neither the sound entry
            // nor elapsedMs changes on them.
            if (model.player.playbackState != 2) {
                // the sound list is updated in place
                val tempounds = model.sounds as ArrayList<SoundUiEntity>
                val soundIndex = tempounds.indexOfFirst { it.id == tick.id }
                val sound = tempounds[soundIndex]

                val isPlaying = model.player.isPlaying
                // Example: duration 60000 and position 45000 give 15000 ms, which getStringForTime
                // formats as "00:15".
                val timeRemaining =
                    model.player.duration - model.player.currentPosition
                val timeRemainingText = getStringForTime(
                    model.formatBuilder,
                    model.formatter,
                    timeRemaining
                )
                // The entry is replaced in place, and the same list object is then placed into
                // state as soundsList.
                tempounds[soundIndex] = sound.copy(
                    title = timeRemainingText,
                    isPlaying = isPlaying,
                    progress = model.player.currentPosition.toInt(),
                    duration = model.player.duration.toInt()
                )
                val updatedSounds = tempounds
                model.setState(
                    model.state.copy(
                        soundsList = updatedSounds
                    )
                )


                // Time is counted as 100 ms per playing tick, not read from the player; for
                // example, a startTime of 3000 is reached after 30 playing ticks from zero.
                val newElapsedMs = if (isPlaying) model.elapsedMs + 100 else model.elapsedMs
                model.elapsedMs = newElapsedMs
                when (val request = model.lessonRequest) {
                    is LessonDetailRequests.LessonDetailParams -> {
                        if (newElapsedMs >= request.challenge.miveno[model.currentIndex].startTime) {
                            val asanaOfLessons = request.challenge.miveno
                            // At the last item the index stays put, so the check keeps matching
                            // without advancing again.
                            if (model.currentIndex < asanaOfLessons.lastIndex) {
                                model.currentIndex++
                                model.elapsedMs = 0L
                                // A null videoUrl still advances the index and resets the counter,
                                // but nothing new is played.
                                asanaOfLessons[model.currentIndex].videoUrl?.let {
                                    model.playerService.playUrl(it)
                                }
                            }
                        }
                    }
                    is LessonDetailRequests.LessonDetailsLoaded -> {
                        val asanaOfLessons = request.details.asanaOfLessons
                        if (newElapsedMs >= asanaOfLessons[model.currentIndex].startTime) {
                            if (model.currentIndex < asanaOfLessons.lastIndex) {
                                model.currentIndex++
                                model.elapsedMs = 0L
                                asanaOfLessons[model.currentIndex].videoUrl?.let {
                                    model.playerService.playUrl(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
