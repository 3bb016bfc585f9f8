/*
 * Answers lesson searches from LessonsDao, passing the lesson type as its enum ordinal and mapping
 * each row to a SearchLesson of id, name and topic name.
 */
package app.data

import app.asana.db.LessonsDao
import app.lessons.model.LessonType
import app.search.SearchLessonsStorage
import search2.SearchLesson

class SearchLessonsDBStorageImpl(
        private val lessonsDao: LessonsDao
) : SearchLessonsStorage {

    override suspend fun searchLessons(query: String, lessonType: LessonType): List<SearchLesson> {
        // Wraps the query in % wildcards, so "yo" becomes "%yo%".
        val formattedQuery = "%$query%"
        return lessonsDao.searchSummaries(lessonType.ordinal, formattedQuery)
                .map { SearchLesson(it.lessonId, it.lessonName, it.topicName) }
    }

    override suspend fun searchPopularLessons(limit: Int, lessonType: LessonType): List<SearchLesson> {
        return lessonsDao.getSummaries(lessonType.ordinal, limit)
                .map { SearchLesson(it.lessonId, it.lessonName, it.topicName) }
    }
}
