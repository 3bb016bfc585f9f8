/*
 * Turns one lesson's JSON details payload into the app's LessonDetails model.
 * kotlinx.serialization fills LessonDetailsNetworkEntity by the keys in its @SerialName
 * annotations. provide() then copies each field into LessonDetails, converting time units and
 * normalizing optional values. Nested entries are converted by their own provide() calls, or by
 * the toTopics and toLessonTypes extensions.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.details.data.network.response

import app.lesson.model.LessonDetails
import com.welmetor.yogaclub.data.network.response.LessonTopicNetworkEntity
import com.welmetor.yogaclub.data.network.response.LessonTypeNetworkEntity
import either.Provider
import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import mappers.toTopics
import time.Zone.DEFAULT as DefaultTimeBase
import time.Timestamp
import tips.toLessonTypes

/**
 * Several property names differ from their wire keys: show_in fills lessonTypes, miveno fills
 * asanaOfLessons and favorite fills isFavorite. Properties with default values can be missing from
 * the payload and then take those defaults; isFavorite becomes false and the other defaulted
 * fields become null.
 */
@Serializable
internal data class LessonDetailsNetworkEntity(
    @SerialName("id")
    val id: Int,
    @SerialName("description")
    val description: String,
    @SerialName("duration")
    val duration: Long,
    @SerialName("version")
    val version: Int,
    @SerialName("flexibility")
    val flexibility: Int,
    @SerialName("endurance")
    val endurance: Int,
    @SerialName("concentration")
    val concentration: Int,
    @SerialName("power")
    val power: Int,
    @SerialName("agility")
    val agility: Int,
    @SerialName("balance")
    val balance: Int,
    @SerialName("total")
    val total: Int,
    @SerialName("complexity")
    val complexity: String,
    @SerialName("music_id")
    val musicId: Int? = null,
    @SerialName("show_in")
    val lessonTypes: List<LessonTypeNetworkEntity>,
    @SerialName("calories")
    val calories: Int,
    @SerialName("external_link_url")
    val externalLinkUrl: String? = null,
    @SerialName("external_link_title")
    val externalLinkTitle: String? = null,
    @SerialName("topics")
    val topics: List<LessonTopicNetworkEntity>?,
    @SerialName("miveno")
    val asanaOfLessons: List<AsanaOfLessonNetworkEntity>?,
    @SerialName("title")
    val title: String,
    @SerialName("download_hls_urls")
    val downloadHlsUrls: List<DownloadHlsUrlNetworkEntity>? = null,
    @SerialName("hls_ad_start_url")
    val hlsAdStartUrl: String? = null,
    @SerialName("hls_ad_end_url")
    val hlsAdEndUrl: String? = null,
    @SerialName("hls_stream_url")
    val hlsStreamUrl: String? = null,
    @SerialName("hls_audio_url")
    val hlsAudioUrl: String? = null,
    @SerialName("thumbnail_medium_url")
    val thumbnailMediumUrl: String?,
    @SerialName("thumbnail_original_url")
    val thumbnailOriginalUrl: String?,
    @SerialName("is_free")
    val isFree: Boolean,
    @SerialName("miveno_counter")
    val mivenoCounter: Int,
    @SerialName("created_at")
    val createdAt: Long,
    @SerialName("updated_at")
    val updatedAt: Long?,
    @SerialName("favorite")
    val isFavorite: Boolean = false,
    @SerialName("is_purchased")
    val isPurchased: Boolean,
) : Provider<LessonDetails> {

    // Most fields pass through unchanged. The work is in the unit conversions and in how missing
    // values are handled. Empty external link strings become null, so a blank URL or title looks
    // the same as an absent one. Null asana or download lists become empty lists before mapping,
    // while topics is passed to toTopics even when it is null.
    override fun provide(): LessonDetails {
        // The payload gives duration in seconds, and the conversion drops any partial minute: 2700
        // becomes 45, 89 becomes 1 and 59 becomes 0.
        val durationInMinutes = TimeUnit.SECONDS.toMinutes(duration).toInt()
        // createdAt and updatedAt arrive as seconds and are multiplied by 1000 into milliseconds
        // for Timestamp in the default zone, so 1500 becomes 1500000. A null updatedAt stays null
        // rather than becoming a timestamp.
        return LessonDetails(
            id = id,
            description = description,
            durationMinutes = durationInMinutes,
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
            lessonTypes = lessonTypes.toLessonTypes(),
            calories = calories,
            externalLinkUrl = externalLinkUrl?.takeIf(String::isNotEmpty),
            externalLinkTitle = externalLinkTitle?.takeIf(String::isNotEmpty),
            topics = topics.toTopics(),
            asanaOfLessons = asanaOfLessons.orEmpty().map { it.provide() },
            title = title,
            downloadHlsUrls = downloadHlsUrls.orEmpty().map { it.provide() },
            hlsAdStartUrl = hlsAdStartUrl,
            hlsAdEndUrl = hlsAdEndUrl,
            hlsStreamUrl = hlsStreamUrl,
            hlsAudioUrl = hlsAudioUrl,
            thumbnailMediumUrl = thumbnailMediumUrl,
            thumbnailOriginalUrl = thumbnailOriginalUrl,
            isFree = isFree,
            mivenoCounter = mivenoCounter,
            createdAt = Timestamp(TimeUnit.SECONDS.toMillis(createdAt), DefaultTimeBase),
            updatedAt = updatedAt?.let { Timestamp(TimeUnit.SECONDS.toMillis(it), DefaultTimeBase) },
            isFavorite = isFavorite,
            isPurchased = isPurchased,
        )
    }
}
