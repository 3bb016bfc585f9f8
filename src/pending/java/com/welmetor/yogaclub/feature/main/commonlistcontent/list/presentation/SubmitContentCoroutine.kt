package com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation

import app.challenges.filters.FiltersDelegateViewState
import app.main.uientity.LessonsUiMapper

internal suspend fun BaseListContentViewModel.submitContent(content: FiltersDelegateViewState) {
    val currentContent = fetchLessonItems()
    val topics = if (content.lessons.isNotEmpty()) {
        LessonsUiMapper.toLessonItems(content.lessons, resourceProvider)
    } else {
        content.lessonsByTopic
    }
    val list = topics + currentContent
    setState(
        getState().copy(
            listContent = list,
            topics = content.topics,
            lessonsDurations = content.lessonsDurations
        )
    )
    events.send(LessonListEvent.ScrollToTopEvent.instance)
}
