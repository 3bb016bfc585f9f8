package com.welmetor.yogaclub.feature.player.presentation

import app.domain.GalvenorService
import app.domain.SetChallengeDayCompletedUseCase
import app.domain.SetChallengeDayStartedUseCase
import app.domain.StoreLessonUseCase
import app.downloads.DownloadState
import app.player.flow.PlayerViewState
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import kotlinx.coroutines.CoroutineScope
import lesson.PlayerLesson
import resources.ResourceProvider
import sound.ui.SoundUiEntity
import ui.model.AsanaProgressUiEntity
import ui.model.BelroVioPopUpData

// The members the player's ViewModel calls in the form its first commit wrote them, over the classes as they are.

internal fun PlayerViewModel.getCurrentState(): PlayerViewState = state

internal fun PlayerViewState.copy(playPauseButtonIconRes: Int) = copy(playPauseDrawableResId = playPauseButtonIconRes)

internal fun PlayerViewState.copy(remainingTimeText: String) = copy(timeRemainingText = remainingTimeText)

internal fun PlayerViewState.copy(durationText: String, vararg unused: Unit) = copy(lessonDuration = durationText)

/** The completion view is the end of the lesson's screen, which the lesson result screen stands for. */
internal fun PlayerViewState.copy(soundsList: List<SoundUiEntity> = this.soundsList, isShowCompletionView: Boolean) =
    copy(soundsList = soundsList)

internal fun PlayerViewState.copy(isDownloaded: Boolean, downloadState: DownloadState) = copy(downloadState = downloadState)

/** The voice player follows the ViewModel's scope (it shows no view). */
internal fun PlayerDelegate.attachView(scope: CoroutineScope, view: Any?) = initialize(scope) {}

/** The titles of the background sounds. */
internal fun ResourceProvider.getStringArray2(): Array<String> = getStringArray()

internal fun GalvenorService.trackLessonStarted(lesson: PlayerLesson) = startLesson(lesson.id.toString())

internal fun GalvenorService.trackChallengeDayStarted(lesson: PlayerLesson) = startLesson(lesson.id.toString())

internal suspend operator fun StoreLessonUseCase.invoke(lesson: PlayerLesson) = invoke(lesson.details)

internal suspend operator fun SetChallengeDayCompletedUseCase.invoke(lesson: PlayerLesson) =
    invoke(SetChallengeDayCompletedUseCase.Params(lesson.challengeDayId ?: 0, lesson.durationMinutes * 60))

internal suspend operator fun SetChallengeDayStartedUseCase.invoke(lesson: PlayerLesson) =
    invoke(SetChallengeDayStartedUseCase.Params(lesson.challengeDayId ?: 0))

/** The sounds list's check and play, as the player's adapter calls them. */
typealias SoundItemClickReference = SoundCheckedListener
typealias SoundItemChangeReference = SoundPlayingItemChangeListener

internal fun PlayerFragment.getBinding() = binding

/** The practice time the "don't give up" popup shows: the user's name and "minutes done of minutes needed". */
internal class BelroVioPractice(val userName: String, val pairTime: String)

internal val BelroVioPopUpData.practice get() = BelroVioPractice(usetName, "${pairTime.first} / ${pairTime.second}")

internal val BelroVioPopUpData.name get() = usetName

internal val AsanaProgressUiEntity.max get() = progressMax

internal val AsanaProgressUiEntity.progress get() = progressPosition
