/*
 * Holds one challenge lesson as a plain mutable record of metrics, media URLs, topics, Asana
 * entries and timestamps, with no logic of its own.
 */
package app.challenge2

import app.contraindication.Asana
import app.lessons.model.LessonType
import challenge.model.ChallengeTopic
import time.Timestamp as n_2

/**
 * Equals, hashCode and copy use every constructor property, and all are var, so changing one after
 * insertion into a hash set or map key breaks lookup. Only topics and miveno have defaults (empty
 * lists).
 */
data class LessonOfChallenge(
    var id: Int,
    var dayId: Int?,
    var description: String?,
    var duration: Int,
    var realDuration: Int,
    var version: Int?,
    var flexibility: Int,
    var endurance: Int,
    var concentration: Int,
    var power: Int,
    var agility: Int,
    var balance: Int,
    var total: Int,
    var complexity: String,
    var musicId: Int?,

    var showIn: List<LessonType>,

    var calories: Int,
    var appleHealth: String?,
    var topics: List<ChallengeTopic> = listOf(),
    var title: String,
    var thumbnailOriginalUrl: String?,
    var thumbnailMediumUrl: String?,
    var hlsAdStartUrl: String?,
    var hlsAdEndUrl: String?,
    var hlsStreamUrl: String?,
    var hlsAudioUrl: String?,
    var isFree: Boolean,
    var miveno: List<Asana> = listOf(),
    var mivenoCounter: Int,
    var createdAt: n_2,
    var updatedAt: n_2?
)
