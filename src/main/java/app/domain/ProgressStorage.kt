/*
 * Synchronously gets and sets saved LessonDetails; the getter may return null.
 */
package app.domain

import app.lesson.model.LessonDetails

interface ProgressStorage {
    fun getProgress(): LessonDetails?
    fun setProgress(progress: LessonDetails)
}
