package ui.lessondetails

/** An asana in a lesson's asana list. */
data class LessonAsana(
    val id: Long,
    val title: String,
    val imageUrl: String?,
)
