/*
 * Reports a failed lesson download: it logs the exception with the lesson id and queues an error
 * message event whose text depends on the kind of failure.
 */
package app.commonlist.viewmodel

import app.player.DownloadRepository
import timber.log.Timber
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel
import ui.events.ErrorMessageEvent

internal class LessonDownloadErrorRef(
    private val viewModel: BaseListContentViewModel
) : (Int, Exception) -> Unit {
    override fun invoke(lessonId: Int, error: Exception) {
        Timber.e(error, "failed to download lesson (lessonId = $lessonId")
        viewModel.events += (
            ErrorMessageEvent(
                if (DownloadRepository.isNotEnoughSpaceError(error)) {
                    R.string.no_enough_space_error_text
                } else {
                    R.string.error_download_video
                }
            )
        )
    }
}
