/*
 * Holds one day of a challenge, linked by challengeId, with its availability and completion state.
 */
package com.welmetor.yogaclub.data.storage.database.entities

import time.Timestamp

/**
 * finishedAt is a nullable Timestamp, so an unfinished day can leave it null.
 */
data class ChallengeDaysDbEntity(
    val id: Int,
    val challengeId: Int,
    val position: Int,
    val finished: Boolean,
    val finishedAt: Timestamp?,
    val available: Boolean,
    val kind: String,
)
