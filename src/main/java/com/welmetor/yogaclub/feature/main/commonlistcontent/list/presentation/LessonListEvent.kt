/*
 * Declares the one-off UI events that LessonListFragment handles: a pull-to-refresh reset, a
 * scroll to the top, and a scroll of both filter chip rows.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation

import ui.events.Event

sealed class LessonListEvent : Event {
    object RefreshEvent : LessonListEvent()
    object ScrollToTopEvent : LessonListEvent()
    data class ScrollFilterContentTo(val topicsPosition: Int, val durationsPosition: Int) : Event
}
