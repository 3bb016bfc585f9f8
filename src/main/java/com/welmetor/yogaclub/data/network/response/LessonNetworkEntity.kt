/*
 * Decodes one lesson record with kotlinx.serialization and turns it into the domain Lesson through
 * provide(). The JSON keys are bound by SerialName. provide() converts the duration to whole
 * minutes and each second count to a UTC Timestamp in milliseconds. It maps the nested type and
 * topic lists with toLessonTypes and toTopics, and turns every nullable flag into a plain Boolean.
 * The description is always set to null here.
 */
package com.welmetor.yogaclub.data.network.response

import app.lessons.model.Lesson
import either.Provider
import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import mappers.toTopics
import time.Timestamp
import time.Zone
import tips.toLessonTypes

/**
 * Under default Json settings, a key must be present for every property that lacks a default,
 * including the nullable thumbnail URLs and topics. When is_free, is_purchased or promoted hold an
 * explicit JSON null, provide() maps it to false. Minutes are truncated, not rounded: a duration
 * of 150 becomes TimeUnit.SECONDS.toMinutes(150) = 2, and a created_at of 1000 becomes 1000000 ms.
 */
@Serializable
data class LessonNetworkEntity(
  @SerialName("id")
  val id: Int,
  @SerialName("duration")
  val duration: Long,
  @SerialName("total")
  val total: Int,
  @SerialName("complexity")
  val complexity: String,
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
  @SerialName("calories")
  val calories: Int,
  @SerialName("music_id")
  val musicId: Int? = null,
  @SerialName("show_in")
  val lessonTypes: List<LessonTypeNetworkEntity>,
  @SerialName("created_at")
  val createdAt: Long,
  @SerialName("updated_at")
  val updatedAt: Long? = null,
  @SerialName("sort_date")
  val sortDate: Long? = null,
  @SerialName("title")
  val title: String,
  @SerialName("thumbnail_original_url")
  val thumbnailOriginalUrl: String?,
  @SerialName("thumbnail_medium_url")
  val thumbnailMediumUrl: String?,
  @SerialName("topics")
  val topics: List<LessonTopicNetworkEntity>?,
  @SerialName("is_free")
  val isFree: Boolean? = false,
  @SerialName("miveno_counter")
  val mivenoCounter: Int,
  @SerialName("views_count")
  val viewsCount: Int = 0,
  @SerialName("is_purchased")
  val isPurchased: Boolean? = false,
  @SerialName("promoted")
  val isPromoted: Boolean? = false,
) : Provider<Lesson> {

  // Duration and dates arrive in seconds.
  override fun provide(): Lesson = Lesson(
    id = id,
    durationMinutes = TimeUnit.SECONDS.toMinutes(duration).toInt(),
    total = total,
    complexity = complexity,
    flexibility = flexibility,
    endurance = endurance,
    concentration = concentration,
    power = power,
    agility = agility,
    balance = balance,
    calories = calories,
    musicId = musicId,
    lessonTypes = lessonTypes.toLessonTypes(),
    createdAt = Timestamp(TimeUnit.SECONDS.toMillis(createdAt), Zone.UTC),
    updatedAt = updatedAt?.let { Timestamp(TimeUnit.SECONDS.toMillis(it), Zone.UTC) },
    sortDate = sortDate?.let { Timestamp(TimeUnit.SECONDS.toMillis(it), Zone.UTC) },
    title = title,
    description = null,
    thumbnailOriginalUrl = thumbnailOriginalUrl,
    thumbnailMediumUrl = thumbnailMediumUrl,
    topics = topics.toTopics(),
    isFree = isFree ?: false,
    mivenoCounter = mivenoCounter,
    viewsCount = viewsCount,
    isPurchased = isPurchased ?: false,
    isPromoted = isPromoted ?: false,
  )
}
