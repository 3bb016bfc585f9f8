package zenvizo

import app.asana.AsanaSchemeUiEntity
import app.contraindication.Asana
import app.domain.GalvenorService
import app.domain.SoundsEnabledRepository
import app.lesson.model.LessonDetails
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import kotlinx.coroutines.CoroutineScope
import sound.Sound

/** The guided lesson's factory, as the screen names it; the screen gives it its arguments under these names. */
typealias ZenviZoViewModelFactory = LessonViewModelFactory

var LessonViewModelFactory.selectedAsanaIndex: Int
    get() = lessonId
    set(value) {
        lessonId = value
    }

var LessonViewModelFactory.isChallengeLesson: Boolean
    get() = hasSoundEnabled
    set(value) {
        hasSoundEnabled = value
    }

var LessonViewModelFactory.selectedDayId: Int
    get() = progressSeconds
    set(value) {
        progressSeconds = value
    }

/** Loads the asana's picture into the screen's image. */
typealias AsanaImageTarget = LessonImageTarget

/** How the asana's legs work: on one leg, on each leg in turn, or on both legs apart. */
enum class LegsIcon { MONO, SPLIT, DIFFERENT }

// An asana of the lesson, under the names the guided lesson reads.
internal val Asana.iconUrlLarge get() = imageOriginalUrl
internal val Asana.iconUrlMedium get() = imageMediumUrl
internal val Asana.isFlipped get() = iconStartFlip
internal val Asana.audioUrl get() = soundUrl
internal val Asana.legsIcon
    get() = when (iconLeg) {
        1 -> LegsIcon.MONO
        2 -> LegsIcon.SPLIT
        3 -> LegsIcon.DIFFERENT
        else -> null
    }

// The asana shown, under the names the screen reads.
internal val AsanaSchemeUiEntity.name get() = title
internal val AsanaSchemeUiEntity.subtitle get() = description
internal val AsanaSchemeUiEntity.urlToPicture get() = pictureUrl
internal val AsanaSchemeUiEntity.placeholderUrl get() = pictureThumbUrl
internal val AsanaSchemeUiEntity.asanaCounter get() = legsIcon
internal val AsanaSchemeUiEntity.mivenoCounter get() = counterText

/** The picture is shown whole (not cut to a circle). */
internal val AsanaSchemeUiEntity.withAnimation get() = false

/** A player with no state listener. */
internal fun PlayerDelegate.initialize(scope: CoroutineScope, @Suppress("UNUSED_PARAMETER") listener: Nothing?) =
    initialize(scope) {}

/** Plays what is set; [changeVolume] false keeps the volume as it is. */
internal fun PlayerDelegate.startPlayback(@Suppress("UNUSED_PARAMETER") changeVolume: Boolean) {
    player.playWhenReady = true
}

/** Sets the background sound of the index [index] (of [Sound]), ready to play. */
internal fun PlayerDelegate.changeSource(index: Int?) {
    val sound = index?.let { Sound.values().getOrNull(it) } ?: return
    player.setMediaItem(createMediaItem(sound.resId))
    player.prepare()
}

internal fun PlayerDelegate.play(url: String) = playUrl(url)

/** Whether the "don't give up" dialog is still wanted. */
internal fun SoundsEnabledRepository.observe() = observeEnabled()

/** Tells Galvenor the lesson was finished. */
internal fun GalvenorService.sendLessonCompleted(lesson: LessonDetails) = finishLesson(lesson.id.toString())

// What a finished lesson earned, as the lesson's end reads it: the pictures of its rewards, the newest to share.
internal val lesson.LessonRewards?.images get() = this?.lessonHistoryData.orEmpty().flatMap { it.rewards.orEmpty() }.mapNotNull { it.iconUrl }
internal val lesson.LessonRewards?.imageLink get() = images.lastOrNull()

/** The top-level form of the favourite's continuation. */
internal suspend fun favoriteClicked(viewModel: ZenviZoViewModel) = FavoriteClickedContinuation(viewModel).invoke()

internal suspend fun zenviZoClicked(viewModel: ZenviZoViewModel) = ZenviZoClickedContinuation(viewModel).invoke()

internal suspend fun onPlayVideoClicked(viewModel: ZenviZoViewModel) = OnPlayVideoClicked(viewModel).run()

/** The player's request for an asana's own video. */
internal object LessonDetailRequests {
    fun PlayVideoRequest(asana: Asana) = app.player.PlayerVideoMode.SingleVideo(
        app.contraindication.VideoContent(asana.id, asana.title, asana.hlsVideoUrl, asana.imageMediumUrl, asana.duration, 0L)
    )
}

/** [Either.fold] with the branches named as the favourite's continuation names them. */
internal fun <L, R> either.Either<L, R>.fold(ifRight: (R) -> Any, ifLeft: (L) -> Any) = fold(ifRight, ifLeft)
