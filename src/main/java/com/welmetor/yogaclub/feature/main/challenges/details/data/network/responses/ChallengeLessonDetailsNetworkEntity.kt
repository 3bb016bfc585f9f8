/*
 * Deserializes one challenge lesson from a JSON response and turns it into the LessonOfChallenge
 * domain model. The kotlinx.serialization annotations map each snake_case key onto a property.
 * Calling provide() afterwards builds the domain object from those decoded values alone, so
 * decoding has to happen before mapping, and the mapping does no network or storage work of its
 * own.
 */
package com.welmetor.yogaclub.feature.main.challenges.details.data.network.responses

import com.welmetor.yogaclub.data.network.response.LessonTypeNetworkEntity
import either.Provider
import app.challenge2.LessonOfChallenge
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.TimeZones
import time.Timestamp
import tips.LessonTypeMapper
import java.util.concurrent.TimeUnit

/**
 * Non-nullable properties must decode to a value. Only music_id, the two thumbnail URLs, the four
 * HLS URLs and updated_at may hold null, and those nulls pass unchanged into the domain object.
 */
@Serializable
data class ChallengeLessonDetailsNetworkEntity(
    @SerialName("id")                   val id: Int,
    @SerialName("description")          val description: String,
    @SerialName("duration")             val duration: Int,
    @SerialName("real_duration")        val realDuration: Int,
    @SerialName("version")              val version: Int,
    @SerialName("flexibility")          val flexibility: Int,
    @SerialName("endurance")            val endurance: Int,
    @SerialName("concentration")        val concentration: Int,
    @SerialName("power")                val power: Int,
    @SerialName("agility")              val agility: Int,
    @SerialName("balance")              val balance: Int,
    @SerialName("total")                val total: Int,
    @SerialName("complexity")           val complexity: String,
    @SerialName("music_id")             val musicId: Int?,
    @SerialName("show_in")              val showIn: List<LessonTypeNetworkEntity>,
    @SerialName("calories")             val calories: Int,
    @SerialName("apple_health")         val appleHealth: String,
    @SerialName("title")                val title: String,
    @SerialName("thumbnail_original_url")      val thumbnailOriginalUrl: String?,
    @SerialName("thumbnail_medium_url")      val thumbnailMediumUrl: String?,
    @SerialName("hls_ad_start_url")     val hlsAdStartUrl: String?,
    @SerialName("hls_ad_end_url")       val hlsAdEndUrl: String?,
    @SerialName("hls_stream_url")       val hlsStreamUrl: String?,
    @SerialName("hls_audio_url")        val hlsAudioUrl: String?,
    @SerialName("is_free")              val isFree: Boolean,
    @SerialName("miveno_counter")       val mivenoCounter: Int,
    @SerialName("created_at")           val createdAt: Long,
    @SerialName("updated_at")           val updatedAt: Long?,
): Provider<LessonOfChallenge> {
    override fun provide(): LessonOfChallenge {
        // dayId is always null here because this response has no day field to fill it from. For
        // the timestamps, TimeUnit converts seconds to milliseconds, so a created_at of 90 becomes
        // 90000, and both stamps use TimeZones.defaultZone. A null updated_at stays null through
        // let instead of producing a Timestamp.
        return LessonOfChallenge(
            id = id,
            dayId = null,
            description = description,
            duration = duration,
            realDuration = realDuration,
            version = version,
            flexibility = flexibility,
            endurance = endurance,
            concentration = concentration,
            power = power,
            agility = agility,
            balance = balance,
            total = total,
            complexity = complexity,
            musicId = musicId,
            showIn = LessonTypeMapper.toDomain(showIn),
            calories = calories,
            appleHealth = appleHealth,
            title = title,
            thumbnailMediumUrl = thumbnailMediumUrl,
            thumbnailOriginalUrl = thumbnailOriginalUrl,
            hlsAdStartUrl = hlsAdStartUrl,
            hlsAdEndUrl = hlsAdEndUrl,
            hlsStreamUrl = hlsStreamUrl,
            hlsAudioUrl = hlsAudioUrl,
            isFree = isFree,
            mivenoCounter = mivenoCounter,
            // Server timestamps are in seconds
            createdAt = Timestamp(TimeUnit.SECONDS.toMillis(createdAt), TimeZones.defaultZone),
            updatedAt = updatedAt?.let { Timestamp(TimeUnit.SECONDS.toMillis(it), TimeZones.defaultZone) }
        )
    }
}
