package lesson

import app.lesson.model.LessonDetails

/** A lesson as the player reads it: its details, and the challenge day it is played for, if any. */
data class PlayerLesson(val details: LessonDetails, val challengeId: Int? = null, val challengeDayId: Int? = null) {
    val id: Int get() = details.id
    val title: String get() = details.title
    val calories: Int get() = details.calories
    val durationMinutes: Long get() = details.durationMinutes.toLong()

    /** The stream the lesson plays from (the player's media id). */
    val videoId: String? get() = details.hlsStreamUrl
}
