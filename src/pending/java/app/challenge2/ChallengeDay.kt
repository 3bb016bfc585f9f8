package app.challenge2

import mr.n_2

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
