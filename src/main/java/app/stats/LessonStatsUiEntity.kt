/*
 * Holds preformatted strings and an optional image URL for lesson stats; strings default to empty
 * and the URL to null.
 */
package app.stats

data class LessonStatsUiEntity constructor(
    val asanaImgUrl: String? = null,
    val screenShotLessonName: String = "",
    val durationText: String = "",
    val mivenoCountText: String = "",
    val pointsText: String = "",
    val kcalsText: String = "",
    val lessonNamePlusTime: String = ""
)
