/*
 * Immutable state that the player screen renders. Every field has a default, so an empty instance
 * stands for a lesson that has not loaded yet. Updates replace the whole state through copy.
 */
package app.player.flow

import app.common.observers.ViewState
import app.downloads.DownloadState
import com.welmetor.yogaclub.R
import sound.ui.SoundUiEntity
import ui.model.AsanaProgressUiEntity
import ui.model.TimeLineUiEntity

data class PlayerViewState(
    val lessonTitle: String = "",
    val lessonDuration: String = "",
    val timeLineState: TimeLineUiEntity = TimeLineUiEntity(
        bufferedPosition = 0, position = 0
    ),
    val asanaImgUrl: String? = null,
    val asanaProgressUiEntity: AsanaProgressUiEntity? = null,
    val timeRemainingText: String = "",
    val playPauseDrawableResId: Int = R.drawable.ic_pause,
    val soundsList: List<SoundUiEntity> = emptyList(),
    val isVolumeDialogOpened: Boolean = false,
    val isChooseMusicDialogOpened: Boolean = false,
    val isFavorite: Boolean = false,
    val downloadState: DownloadState = DownloadState.NotDownloaded()
) : ViewState
