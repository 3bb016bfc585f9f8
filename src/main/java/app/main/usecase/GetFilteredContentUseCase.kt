/*
 * Produces the lessons of one type that match an optional topic and duration, together with the
 * topics and durations available for filtering. A topic chosen without a duration is answered by
 * the repository's topic grouping, other filters go through the repository's filter query, and no
 * filter yields all stored lessons of the type.
 */
package app.main.usecase

import app.cache2.LessonsRepositoryImpl
import app.lessons.model.Lesson
import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import content.FilteredContent
import lesson.topic.LessonsByTopic
import usecase.UseCase

class GetFilteredContentUseCase(
    private val repository: ContentRepository
) : UseCase<GetFilteredContentUseCase.ContentParams, FilteredContent>() {

    override suspend fun executeOnBackground(params: ContentParams): FilteredContent {
        // Returned as is when nothing matches, so callers get empty lists and a null grouping
        // rather than an error.
        val data = FilteredContent(
            lessons = emptyList(),
            lessonsByTopic = null,
            existingTopics = emptyList(),
            existingDurations = emptyList()
        )
        val repository = repository as LessonsRepositoryImpl

        val filteredLessons = if (params.topicId != null || params.durationId != null) {
            // Only taken when a topic object is given and no duration; lessons stays empty in this
            // result, and the matches live in lessonsByTopic.
            if (params.durationId == null && params.topic != null) {
                val lessonsByTopic = repository.getLessonsByTopic(params.topic, params.lessonType)
                    ?: return data
                return buildContentData(
                    data.copy(
                        lessonsByTopic = lessonsByTopic,
                    ), lessonsByTopic
                )
            } else {
                repository.getLessonsByFilter(
                    params.topicId,
                    params.durationId,
                    params.lessonType
                )
            }
        } else {
            repository.lessonsStorage.getLessonsForType(params.lessonType)
        }

        // An empty match skips option building, leaving topics and durations empty too.
        if (filteredLessons.isEmpty()) {
            return data
        }

        // When both topic and duration are set, durations come from the topic alone: with 10- and
        // 20-minute lessons in the topic and 10 chosen, 20 is still offered.
        val durationLessons = params.topicId?.let { contentLevel ->
            params.durationId?.let {
                repository.getLessonsByFilter(contentLevel, null, params.lessonType)
            }
        } ?: filteredLessons

        // Int.MAX_VALUE always comes first, followed by the distinct durations found
        val compiledDurations = listOf(Int.MAX_VALUE) +
            durationLessons.map(Lesson::durationMinutes).toSet().toList()

        return data.copy(
            lessons = filteredLessons,
            existingTopics = filteredLessons.flatMap(Lesson::topics)
                .toSet().sortedWith(ContentTopicComparator()),
            existingDurations = compiledDurations
        )
    }

    /**
     * Fills the topic and duration options from the grouped lessons, using the same
     * Int.MAX_VALUE-first duration list as the main path.
     */
    private fun buildContentData(data: FilteredContent, lessons: LessonsByTopic): FilteredContent {
        val lesson = lessons.lessons
        val compiledDurations = listOf(Int.MAX_VALUE) + lesson.map(Lesson::durationMinutes).toSet().toList()
        return data.copy(
            existingTopics = lesson.flatMap(Lesson::topics)
                .toSet().sortedWith(ContentSecondaryComparator()), existingDurations = compiledDurations
        )
    }

    class ContentTopicComparator : Comparator<LessonTopic> {

        override fun compare(a: LessonTopic, b: LessonTopic): Int {
            return compareValues(a.name, b.name)
        }
    }

    /**
     * Sorts by name exactly as ContentTopicComparator does.
     */
    class ContentSecondaryComparator : Comparator<LessonTopic> {

        override fun compare(a: LessonTopic, b: LessonTopic): Int {
            return compareValues(a.name, b.name)
        }
    }

    /**
     * topic is used only on the topic-grouping path; topicId drives the filter query and the
     * duration widening.
     */
    class ContentParams(
        val topicId: Int?,
        val topic: LessonTopic?,
        val durationId: Int?,
        val lessonType: LessonType
    )
}
