/*
 * Holds the lesson details screen state as an immutable value. The defaults describe an empty
 * screen with no lesson selected, an idle fetch and a lesson that is not downloaded.
 */
package lessondetails2

import app.common.observers.ViewState
import app.downloads.DownloadState
import fetch.FetchState
import ui.items.FilterItem
import uimodel.ButtonState as LessonAvailabilityState
import ui.lessondetails.LessonDetailsUiEntity

data class LessonDetailsViewState(
    val title: String = "",
    val selectedLessonDetailUiEntity: LessonDetailsUiEntity? = null,
    val isFavoriteLesson: Boolean = false,
    val lessonAvailabilityState: LessonAvailabilityState? = null,
    val lessonDurations: List<FilterItem> = emptyList(),
    val fetchContentState: FetchState<Unit> = FetchState.Idle,
    val downloadState: DownloadState = DownloadState.NotDownloaded()
) : ViewState
