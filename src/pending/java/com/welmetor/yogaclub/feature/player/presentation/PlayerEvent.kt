package com.welmetor.yogaclub.feature.player.presentation

import ui.events.Event

sealed class PlayerEvent : Event {

    data class ShowDownloadVideoQualityPopup(val options: List<String>) : PlayerEvent()

    data class ShowVolumePopup(
        val videoVolumeLevel: Int,
        val soundVolumeLevel: Int,
        val isNeedDetailedInstructions: Boolean
    ) : PlayerEvent()

    object ShowChooseMusicDialog : PlayerEvent()

    object HideChooseMusicDialog : PlayerEvent()

    object ClosePlayer : PlayerEvent()

    object ShowZenviZo : PlayerEvent()

    object OpenSubscription : PlayerEvent()

    object ShowDownloadedVideoActions : PlayerEvent()

    object ShowLessonCompleted : PlayerEvent()

    object ShowExitConfirmation : PlayerEvent()
    data class PlayerContentReady(val duration: Long) : PlayerEvent()
    object ShowDownloadUnavailable : PlayerEvent()

    data class ShareLesson(val link: String)  : PlayerEvent()
}
