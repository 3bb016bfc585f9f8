/*
 * Loads the current player request and, depending on its kind, sets up download tracking, fills
 * the screen state and starts playback. One invoke fetches the request through
 * getCurrentPlayerInfoUseCase and stores it on the model. It then passes the request through two
 * when blocks: the first wires download state for lessons and challenges, the second sets title,
 * duration and a player listener and hands a PlayInfo to playerService. All results are written
 * onto the shared PlayerViewModel, whose showVideoAds flag is read here and set by LoadUserTask.
 */
package app.player.flow

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.player.presentation.PlayerEvent
import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import app.downloads.DownloadState
import ui.events.ErrorMessageEvent
import kotlinx.coroutines.launch
import mode.LessonDetailRequests
import playback.PlayInfo

class LoadLessonTask(
    private val model: PlayerViewModel,
) {
    /**
     * On a failed fetch only model.onError runs, so no state, listener or playback changes.
     */
    suspend operator fun invoke() {
        // The request is stored on the model before branching so later tasks, such as
        // SetLessonFavoriteTask, can reach its details.
        model.getCurrentPlayerInfoUseCase(Unit).fold(
            ifRight = {
                model.lessonRequest = it
                when (it) {
                    is LessonDetailRequests.LessonDetailsLoaded -> {
                        val lessonId = it.details.id
                        model.lessonId = lessonId
                        // The listener and tracked id are set before the state is read and
                        // tracking starts. ContraindicatedLesson and Empty requests skip this
                        // setup and leave the delegate as it was.
                        model.videoDownloadDelegate.stateListener = LessonDownloadStateRefA(model)
                        model.videoDownloadDelegate.trackedDownloadId = lessonId
                        val state = model.videoDownloadDelegate.getDownloadState(lessonId)
                        // Only a download that is still in progress is tracked; any other state is
                        // just copied into the screen state below.
                        if (state is DownloadState.InProgress) {
                            model.videoDownloadDelegate.trackDownload(lessonId)
                        }
                        model.setState(model.state.copy(downloadState = state))
                    }
                    is LessonDetailRequests.LessonDetailParams -> {
                        val lessonId = it.challenge.id
                        model.lessonId = lessonId
                        // Same wiring as for a loaded lesson, but keyed by the challenge id and
                        // using a different listener type.
                        model.videoDownloadDelegate.stateListener = LessonDownloadStateRefB(model)
                        model.videoDownloadDelegate.trackedDownloadId = lessonId
                        val state = model.videoDownloadDelegate.getDownloadState(lessonId)
                        if (state is DownloadState.InProgress) {
                            model.videoDownloadDelegate.trackDownload(lessonId)
                        }
                        model.setState(model.state.copy(downloadState = state))
                    }
                    else -> Unit
                }
                when (it) {
                    is LessonDetailRequests.LessonDetailsLoaded -> {
                        val details = it.details
                        model.setState(
                            model.state.copy(
                                lessonTitle = details.title,
                                lessonDuration = model.resources.getString(
                                    R.string.minutes_formatted,
                                    details.durationMinutes,
                                ),
                                isFavorite = details.isFavorite
                            )
                        )
                        model.thumbnailUrl = details.thumbnailMediumUrl ?: ""
                        model.playerComponent().player.addListener(com.welmetor.yogaclub.feature.player.presentation.VideoPlayerListener())
                        // A downloaded copy wins over the stream: if getDownloadUrl returns a
                        // value it is played even when hlsStreamUrl is also set, and url is null
                        // only when both are null.
                        val url = model.videoDownloadDelegate.getDownloadUrl(details.id) ?: details.hlsStreamUrl
                        model.streamUrl = url
                        // With no URL the user sees the error with the lesson title and the player
                        // closes; no PlayInfo is sent and streamUrl stays null.
                        if (url == null) {
                            val message = model.resources.getString(
                                R.string.error_no_lesson_stream_url,
                                details.title
                            )

                            model.events.post(ErrorMessageEvent(message))
                            model.navigator.close()
                        } else {
                            // Ads are requested only when showVideoAds is true; otherwise adsUrl
                            // is null even if the lesson has an hlsAdStartUrl.
                            val adsUrl = if (model.showVideoAds) details.hlsAdStartUrl else null
                            model.playerService.play(
                                PlayInfo(
                                    adsUrl = adsUrl,
                                    url = url,
                                    sessionId = model.sessionId
                                )
                            )
                        }
                    }
                    is LessonDetailRequests.ContraindicatedLesson -> {
                        // The player is reset before the contraindication clip plays, and this
                        // branch sets no thumbnail or streamUrl. The duration is always formatted
                        // with 0 minutes.
                        model.resetPlayer()
                        val asana = it.asana
                        model.setState(
                            model.state.copy(
                                lessonTitle = asana.title,
                                lessonDuration = model.resources.getString(
                                    R.string.minutes_formatted,
                                    0,
                                )
                            )
                        )
                        // ContraindicationLoaded is posted before play, and
                        // ContraindicationPlaybackStarted right after the play call returns.
                        model.events.post(PlayerEvent.ContraindicationLoaded)
                        model.playerComponent().player.addListener(model.TimeUpdateListener())
                        // requireNotNull throws IllegalArgumentException when the asana has no
                        // videoUrl, so neither playback nor the second event happens and the
                        // exception leaves invoke.
                        model.playerService.play(
                            PlayInfo(
                                url = requireNotNull(asana.videoUrl),
                                adsUrl = null,
                                sessionId = model.sessionId
                            )
                        )
                        model.events.post(PlayerEvent.ContraindicationPlaybackStarted)
                    }
                    is LessonDetailRequests.LessonDetailParams -> {
                        val challenge = it.challenge
                        model.setState(
                            model.state.copy(
                                lessonTitle = challenge.title,
                                lessonDuration = model.resources.getString(
                                    R.string.minutes_formatted,
                                    challenge.duration,
                                )
                            )
                        )
                        model.thumbnailUrl = challenge.thumbnailMediumUrl ?: ""

                        model.playerComponent().player.addListener(model.SoundPlayerListener())
                        val url = model.videoDownloadDelegate.getDownloadUrl(challenge.id) ?: challenge.hlsStreamUrl
                        model.streamUrl = url
                        if (url == null) {
                            val message = model.resources.getString(
                                R.string.error_no_lesson_stream_url,
                                challenge.title
                            )
                            model.events.post(ErrorMessageEvent(message))
                            model.navigator.close()
                        } else {
                            val adsUrl = if (model.showVideoAds) challenge.hlsAdStartUrl else null
                            model.playerService.play(
                                PlayInfo(
                                    adsUrl = adsUrl,
                                    url = url,
                                    sessionId = model.sessionId
                                )
                            )
                            // ChallengePlaybackStarted is posted only after a play call; the
                            // no-URL path and the lesson branch post no start event.
                            model.events.post(PlayerEvent.ChallengePlaybackStarted)
                        }
                    }
                    is LessonDetailRequests.Empty -> Unit
                }
                model.viewModelScope.launch {
                    // This is launched in viewModelScope rather than awaited, so invoke returns
                    // without waiting. It runs for every request kind, including Empty and the
                    // no-URL path that closed the navigator.
                    MemoryDelegates(model)()
                }
            },
            ifLeft = {
                model.onError(it)
            }
        )
    }
}
