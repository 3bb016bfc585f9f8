/*
 * Applies download-state updates to a LessonDetailsViewModel. A Downloaded or NotDownloaded update
 * sets the lesson's favorite flag, and it rewrites state only when it concerns the selected
 * lesson. The receiver must be a LessonDetailsViewModel, or invoke throws on the cast.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import app.downloads.DownloadState

// Bound reference to LessonDetailsViewModel.lessonDownloadStateListener
class LessonDownloadStateListener(
    private val receiver: Any?,
) :
    Function1<DownloadState, Unit> {

    override fun invoke(downloadState: DownloadState) {
        (this.receiver as LessonDetailsViewModel).run {
            if (downloadState is DownloadState.Downloaded) {
                setLessonFavorite(downloadState.lessonId, true)
                this.state.selectedLessonDetailUiEntity?.let {
                    // Only the selected lesson gets its downloaded flag and downloadState
                    // replaced. Other ids change only the favorite flag.
                    if (downloadState.lessonId == it.id) {
                        state = this.state.copy(
                            selectedLessonDetailUiEntity = this.state.selectedLessonDetailUiEntity?.copyWithDownloaded(true),
                            downloadState = downloadState,
                        )
                    }
                }
            } else if (downloadState is DownloadState.NotDownloaded) {
                // A null lessonId skips the favorite update.
                downloadState.lessonId?.let { setLessonFavorite(it, false) }
                state.selectedLessonDetailUiEntity?.let {
                    if (downloadState.lessonId == state.selectedLessonDetailUiEntity?.id) {
                        state = this.state.copy(
                            selectedLessonDetailUiEntity = state.selectedLessonDetailUiEntity?.copyWithDownloaded(false),
                            downloadState = downloadState,
                        )
                    }
                }
            } else if (downloadState is DownloadState.InProgress) {
                // InProgress replaces downloadState whether or not it is the selected lesson, and
                // any other subtype changes nothing.
                state = state.copy(downloadState = downloadState)
            }
        }
    }
}
