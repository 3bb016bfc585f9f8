/*
 * Handles a download tap by pausing playback, then choosing one event from the current download
 * state and appending it to the view model's events.
 */
package com.welmetor.yogaclub.feature.player.presentation

import com.welmetor.yogaclub.R
import app.downloads.DownloadState
import ui.events.ErrorMessageEvent
import lesson.getVideoData
import app.player.flow.PlayerViewState

class OnDownloadVideoClickedReference(
    private val viewModel: PlayerViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.pausePlayback()

        val downloadState = (viewModel.getState() as PlayerViewState).downloadState
        val event = when(downloadState) {
            is DownloadState.NotDownloaded -> if (viewModel.canDownload) {
                // An empty file list and a missing connection both lead to the no-connection
                // error, so the quality popup opens only when there is at least one file to offer.
                if (getVideoData(viewModel.lesson).files.isEmpty() || !viewModel.networkChecker.isConnected()) {
                    ErrorMessageEvent(R.string.error_no_connection)
                } else {
                    // Gives one option per video file, in file order, with duplicates kept.
                    PlayerEvent.ShowDownloadVideoQualityPopup(getVideoData(viewModel.lesson).files.map { it.quality })
                }
            } else {
                PlayerEvent.ShowDownloadUnavailable
            }
            is DownloadState.Downloaded -> PlayerEvent.ShowDownloadedVideoActions
            is DownloadState.InProgress -> PlayerEvent.ShowDownloadedVideoActions
        }
        viewModel.events += event
    }
}
