/*
 * Holds one challenge-details payload decoded from JSON with kotlinx.serialization and turns it
 * into the domain ChallengeDetails through provide(). Nested topic and day entries are converted
 * by their own types, so this class only wires fields across.
 */
package com.welmetor.yogaclub.feature.main.challenges.details.data.network.responses

import app.challenge2.ChallengeDetails
import com.welmetor.yogaclub.data.network.response.ChallengeTopicNetworkEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import mapping.provideAll
import either.Provider

/**
 * Every property lacks a default, so each key must be present in the JSON or decoding fails;
 * nullable properties also accept an explicit JSON null.
 */
@Serializable
data class ChallengeDetailsNetworkEntity(
    @SerialName("id") val id: Int,
    @SerialName("title") val title: String,
    @SerialName("description") val description: String,
    @SerialName("popup_title") val popupTitle: String,
    @SerialName("popup_description") val popupDescription: String,
    @SerialName("topic") val topic: ChallengeTopicNetworkEntity,
    @SerialName("days") val days: List<ChallengeDayNetworkEntity>,
    @SerialName("is_free") val isFree: Boolean,
    @SerialName("days_count") val daysCount: Int,
    @SerialName("days_completed_count") val daysCompletedCount: Int,
    @SerialName("degradation") val degradation: Int?,
    @SerialName("finished_count") val finishedCount: Int?,
    @SerialName("finished_at") val finishedAt: String?,
    @SerialName("image_url") val imageUrl: String,
    @SerialName("reward_url") val rewardUrl: String?,
    @SerialName("popup_bg_iphone_url") val popupBgIphoneUrl: String?,
    @SerialName("popup_bg_ipad") val popupBgIpad: String?,
) : Provider<ChallengeDetails> {

    /**
     * Copies each scalar field as it is, nulls included, with no checks; for example, daysCount is
     * not compared with the size of days. Only topic and days are converted, through
     * topic.provide() and days.provideAll().
     */
    override fun provide(): ChallengeDetails =
        ChallengeDetails(
            id = id,
            title = title,
            description = description,
            popupTitle = popupTitle,
            popupDescription = popupDescription,
            topic = topic.provide(),
            days = days.provideAll(),
            isFree = isFree,
            daysCount = daysCount,
            daysCompletedCount = daysCompletedCount,
            degradation = degradation,
            finishedCount = finishedCount,
            finishedAt = finishedAt,
            imageUrl = imageUrl,
            rewardUrl = rewardUrl,
            popupBgIphoneUrl = popupBgIphoneUrl,
            popupBgIpad = popupBgIpad,
        )
}
