package com.welmetor.yogaclub.data.storage.database.entities

import mr.n_2

data class ChallengeDaysDbEntity(
    val id: Int,
    val challengeId: Int,
    val position: Int,
    val finished: Boolean,
    val finishedAt: n_2?,
    val available: Boolean,
    val kind: String,
)
