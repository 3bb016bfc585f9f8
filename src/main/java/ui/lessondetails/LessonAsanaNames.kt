package ui.lessondetails

/** A lesson's asana as the challenge day's mapping names it: shown by its name and picture. */
fun LessonAsana(
    id: Long,
    name: String,
    sanskritName: String?,
    thumbnailUrl: String?,
    thumbnailMediumUrl: String?,
    thumbnailOriginalUrl: String?,
) = LessonAsana(id = id, title = name, imageUrl = thumbnailMediumUrl ?: thumbnailUrl ?: thumbnailOriginalUrl)
