/*
 * One-off events for the lesson details screen. Data classes carry a payload such as a message,
 * link, scroll position or quality options, while the object cases are payload-free singletons.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import ui.events.Event

sealed class LessonDetailsAction : Event {
    data class ShowErrorMessage(val message: String) : LessonDetailsAction()
    data class ScrollToLesson(val isSmoothScrolling: Boolean) : LessonDetailsAction()
    data class ShareLesson(val link: String) : LessonDetailsAction()
    data class OpenExternalLink(val link: String) : LessonDetailsAction()
    /**
     * The position is passed on as given, with no range check here.
     */
    data class ScrollToPosition(val position: Int) : LessonDetailsAction()
    data class SwitchPreviewMode(val isVideoMode: Boolean) : LessonDetailsAction()
    /**
     * Each string in options is a quality label to offer, and an empty list still yields an event.
     */
    data class ShowDownloadQualityPopup(val options: List<String>) : LessonDetailsAction()
    object NavigateBack : LessonDetailsAction()
    object ShowDeleteConfirmation : LessonDetailsAction()
    object OpenSoundSettings : LessonDetailsAction()
}
