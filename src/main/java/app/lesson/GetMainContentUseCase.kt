/*
 * Gathers the main screen's content for one lesson type from several use cases: topics, durations,
 * lessons grouped by topic, favorites, popular lessons, and the most recent lesson per topic,
 * which is used to reorder the groups.
 */
package app.lesson

import app.lessons.model.LessonType
import content.MainContent
import either.getOrNull
import either.getOrThrow
import usecase.SafeUseCase

class GetMainContentUseCase(
    private val getLessonsUseCase: GetLessonsDelegateUseCase,
    private val getFavoriteLessonsUseCase: GetFavoriteLessonsUseCase,
    private val getLessonsByTopicsUseCase: GetLessonsByTopicsUseCase,
    private val getUserStoryUseCase: PopularLessonsUseCase,
    private val getLessonsDurationsUseCase: GetLessonsDurationsUseCase,
    private val getLessonTopicsUseCase: MostRecentLessonByTopicUseCase,
    private val getRelatedLessonsUseCase: ReorderLessonsUseCase,
) : SafeUseCase<GetMainContentUseCase.Params, MainContent>() {

    override suspend fun executeOnBackground(params: Params): MainContent {
        val type = params.lessonType

        // Topics come first because the grouped-lessons call below takes them as input.
        val topics = getLessonsUseCase(type).getOrThrow()
        val durations = getLessonsDurationsUseCase(type).getOrThrow()
        val topicList = getLessonsByTopicsUseCase(GetLessonsByTopicsUseCase.Params(type, topics)).getOrThrow()
        val favoriteLessons = getFavoriteLessonsUseCase(GetFavoriteLessonsUseCase.Params(params.isSyviRixAvailable)).getOrThrow()
        // Unlike the other calls this uses getOrNull, so a failure here does not end the call; it
        // only skips the reordering below.
        val latestLessonByTopic = getLessonTopicsUseCase(type).getOrNull()

        // Popular lessons are loaded only for LessonType.LESSON; every other type gets an empty
        // list.
        val mostPopularLessons = if (type == LessonType.LESSON)
            getUserStoryUseCase(PopularLessonsUseCase.Params(type, params.isSyviRixAvailable)).getOrThrow()
        else emptyList()

        // Without a latest-lesson result the grouped list is used as is, so lessonsByTopics then
        // equals originalSortedLessonsByTopics.
        val sortedTopics = latestLessonByTopic?.let {
            getRelatedLessonsUseCase(ReorderLessonsUseCase.Params(it, topicList)).getOrThrow()
        } ?: topicList

        return MainContent(
            topics = topics,
            lessonsDurations = durations,
            favoriteLessons = favoriteLessons,
            popularLessons = mostPopularLessons,
            lessonsByTopics = sortedTopics,
            originalSortedLessonsByTopics = topicList
        )
    }

    data class Params(
        val lessonType: LessonType,
        val isSyviRixAvailable: Boolean
    )
}
