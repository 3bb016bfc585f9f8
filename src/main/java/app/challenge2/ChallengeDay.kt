package app.challenge2

import time.Timestamp as n_2

data class ChallengeDay(
    val id: Int,
    val challengeId: Int?,
    val position: Int,
    val kind: String,
    val finished: Boolean,
    val finishedAt: n_2?,
    val available: Boolean,
    val canceledDates: List<String>,
    var lesson: LessonOfChallenge?
)

/** A challenge day as the details repository names it. */
typealias LessonEntity = ChallengeDay
