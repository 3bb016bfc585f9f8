/*
 * Refreshes the view model's selection when a lesson download state becomes NotDownloaded or
 * Downloaded; all other download states are ignored.
 */
package app.commonlist.viewmodel

import app.downloads.DownloadState
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel

internal class LessonDownloadStateListenerRef(
    private val viewModel: BaseListContentViewModel
) : (DownloadState) -> Unit {
    override fun invoke(state: DownloadState) {
        if (state is DownloadState.NotDownloaded || state is DownloadState.Downloaded) {
            viewModel.updateSelection()
        }
    }
}
