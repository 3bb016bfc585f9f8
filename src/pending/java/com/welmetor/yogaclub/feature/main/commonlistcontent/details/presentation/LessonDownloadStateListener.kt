package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import app.downloads.DownloadState
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to LessonDetailsViewModel.lessonDownloadStateListener
class LessonDownloadStateListener(
    receiver: Any?,
) :
    FunctionReferenceImpl(
        1,
        receiver,
        LessonDetailsViewModel::class.java,
        "lessonDownloadStateListener",
        "lessonDownloadStateListener(Lcom/welmetor/yogaclub/presentation/entity/DownloadLessonStateUiEntity;)V",
        0,
    ),
    Function1<DownloadState, Unit> {

    override fun invoke(downloadState: DownloadState) {
        (this.receiver as LessonDetailsViewModel).run {
            if (downloadState is DownloadState.Downloaded) {
                setLessonFavorite(downloadState.lessonId, true)
                this.state.selectedLessonDetailUiEntity?.let {
                    if (downloadState.lessonId == it.lessonId) {
                        state = this.state.copy(
                            selectedLessonDetailUiEntity = this.state.selectedLessonDetailUiEntity?.copyWithDownloaded(true),
                            downloadState = downloadState,
                        )
                    }
                }
            } else if (downloadState is DownloadState.Error) {
                state.selectedLessonDetailUiEntity?.let {
                    setLessonFavorite(it.lessonId, false)
                    if (downloadState.lessonId == state.selectedLessonDetailUiEntity?.lessonId) {
                        state = this.state.copy(
                            selectedLessonDetailUiEntity = state.selectedLessonDetailUiEntity?.copyWithDownloaded(false),
                            downloadState = downloadState,
                        )
                    }
                }
            } else if (downloadState is DownloadState.InProgress) {
                state = state.copy(downloadState = downloadState)
            }
        }
    }
}
