/*
 * Lists the three kinds of lesson: plain lesson, meditation and challenge.
 */
package app.lessons.model

enum class LessonType {
    LESSON,
    MEDITATION,
    CHALLENGE
}
