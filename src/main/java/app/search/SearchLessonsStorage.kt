package app.search

import app.lessons.model.LessonType
import search2.SearchLesson

/** The stored lessons of a type whose name or topic matches a query, and the most popular ones. */
interface SearchLessonsStorage {
    suspend fun searchLessons(query: String, lessonType: LessonType): List<SearchLesson>
    suspend fun searchPopularLessons(limit: Int, lessonType: LessonType): List<SearchLesson>
}
