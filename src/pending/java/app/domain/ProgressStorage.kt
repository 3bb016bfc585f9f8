package app.domain

import app.lesson.model.LessonDetails

interface ProgressStorage {
    val progress: LessonDetails
    fun setProgress(progress: LessonDetails)
}
