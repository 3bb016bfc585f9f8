package lessons

/** The kind of content a push link opens (`type: lesson, id: 5`), in DeepLinkProcessor.createAction's order. */
enum class LessonType {
    LESSON,
    MEDITATION,
    ASANA,
    CHALLENGE;

    companion object {
        fun fromString(value: String): LessonType = valueOf(value)
    }
}
