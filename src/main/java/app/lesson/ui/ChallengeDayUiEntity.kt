/*
 * Display state of one challenge day; finished and lesson stay reassignable after construction.
 */
package app.lesson.ui

import time.Timestamp

data class ChallengeDayUiEntity(
    val id: Int,
    val position: Int,
    val kind: String,
    var finished: Boolean,
    val finishedAt: Timestamp?,
    val available: Boolean,
    var lesson: ChallengeLessonDetailsUiEntity?
)
