/*
 * Contract that suspends to load one lesson's details by integer id.
 */
package app.lesson.usecase

import app.lesson.model.LessonDetails

interface LessonLoader {

    suspend fun getLesson(lessonId: Int): LessonDetails
}
