package com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation

import ui.events.Event

sealed class LessonDetailsAction : Event {
    data class ErrorMessage(val message: String) : LessonDetailsAction()
    data class ScrollToZenviZo(val isSmoothScrolling: Boolean) : LessonDetailsAction()
    data class ShareLesson(val link: String) : LessonDetailsAction()
    data class OpenExternalLink(val link: String) : LessonDetailsAction()
    data class ScrollDurationsTo(val position: Int) : LessonDetailsAction()
    data class SwitchPreviewMode(val isVideoMode: Boolean) : LessonDetailsAction()
    data class ShowDownloadVideoQualityPopup(val options: List<String>) : LessonDetailsAction()
    object NavigateBack : LessonDetailsAction()
    object Refresh : LessonDetailsAction()
}
