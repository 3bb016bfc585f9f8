/*
 * Defines the closed set of player events that travel as Event. Objects carry no data, and each
 * data class carries a payload such as options, volume levels, a duration, a link or an asana id.
 * Because the class is sealed, a when expression over PlayerEvent can be checked for
 * exhaustiveness, so adding a subtype may require new branches wherever such an expression handles
 * these events.
 */
package com.welmetor.yogaclub.feature.player.presentation

import ui.events.Event

sealed class PlayerEvent : Event {

    /**
     * Options are the quality strings built from the lesson's video files when a download is
     * offered.
     */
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

    /**
     * Sent for both finished and in-progress downloads.
     */
    object ShowDownloadedVideoActions : PlayerEvent()

    object ShowLessonCompleted : PlayerEvent()

    object ShowExitConfirmation : PlayerEvent()
    data class PlayerContentReady(val duration: Long) : PlayerEvent()
    object ShowDownloadUnavailable : PlayerEvent()

    data class ShareLesson(val link: String)  : PlayerEvent()

    // What the ViewModel reports and the screen handles.
    object Ready : PlayerEvent()
    object NotReady : PlayerEvent()
    object Loaded : PlayerEvent()
    object Close : PlayerEvent()
    object ShowError : PlayerEvent()
    object OpenZenviZo : PlayerEvent()
    object BelroVio : PlayerEvent()
    object ShowCompletion : PlayerEvent()
    data class DurationChanged(val duration: Long) : PlayerEvent()
    object SetupPlayer : PlayerEvent()
    object ReleasePlayer : PlayerEvent()
    data class ContentReady(val duration: Long) : PlayerEvent()
    object ShowSoundsPopup : PlayerEvent()
    object ShowSubscriptionDialog : PlayerEvent()
    object EnableControls : PlayerEvent()
    object DisableControls : PlayerEvent()
    object ShowIxlaFenButton : PlayerEvent()
    object ShowChallengeButtons : PlayerEvent()
    data class ShowAsanaInfo(val asanaId: Long) : PlayerEvent()
}
