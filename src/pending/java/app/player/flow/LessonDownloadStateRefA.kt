/*
 * Adapts a PlayerViewModel into a function of DownloadState, so any caller expecting a plain
 * callback can pass this object.
 */
package app.player.flow

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import app.downloads.DownloadState

class LessonDownloadStateRefA(private val viewModel: PlayerViewModel) : (DownloadState) -> Unit {
    override fun invoke(state: DownloadState) {
        // Each state is forwarded unchanged, with no filtering or result.
        viewModel.lessonDownloadStateListener(state)
    }
}
