/*
 * Builds the lesson list in the view model's state: lessons converted to items, or lessonsByTopic
 * when there are none, go ahead of the items from fetchLessonItems, then topics and durations are
 * stored and a scroll-to-top event is queued.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation

import app.challenges.filters.FiltersDelegateViewState
import app.main.uientity.toLessonItems

internal suspend fun BaseListContentViewModel.submitContent(content: FiltersDelegateViewState) {
    val currentContent = fetchLessonItems()
    val topics = if (content.lessons.isNotEmpty()) {
        content.lessons.toLessonItems(resourceProvider)
    } else {
        content.lessonsByTopic
    }
    val list = topics + currentContent
    state = (
        state.copy(
            listContent = list,
            topics = content.topics,
            lessonsDurations = content.lessonsDurations
        )
    )
    events += LessonListEvent.ScrollToTopEvent
}
