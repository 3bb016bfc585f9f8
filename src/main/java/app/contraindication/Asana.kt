package app.contraindication

/** An asana of a lesson, in the lesson's order (from AsanaOfLessonNetworkEntity, stored in miveno_of_lessons). */
data class Asana(
    val id: Long,
    val type: Int,
    val title: String,
    val titleSanskrit: String?,
    val description: String,
    val number: Int,
    val iconStartFlip: Boolean,
    val asanaCategory: AsanaCategory,
    val iconLeg: Int,
    val imageOriginalUrl: String?,
    val imageMediumUrl: String?,
    val imageSvgUrl: String?,
    val hlsVideoUrl: String?,
    val soundUrl: String?,
    val soundLegsUrl: String?,
    val soundSecondLegsUrl: String?,
    val duration: Long,
    val position: Int,
    var asanaEndTimeMs: Long,
)
