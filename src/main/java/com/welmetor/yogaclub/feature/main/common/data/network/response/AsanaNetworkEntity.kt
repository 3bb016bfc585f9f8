/*
 * Holds one asana as decoded from JSON by kotlinx.serialization, with each property bound to the
 * snake_case key named in its SerialName. Keys typed as nullable may be missing values; the rest
 * must be present with matching types or decoding fails. Calling provide() turns the decoded
 * entity into an AsanaModel. Most values pass through unchanged, but the Sanskrit title is
 * normalised, the duration changes unit and rounding, and the advice and contraindication lists
 * are reduced to plain strings. The nested category is converted through its own provide().
 */
package com.welmetor.yogaclub.feature.main.common.data.network.response

import com.welmetor.yogaclub.feature.main.miveno.list.data.network.response.AdviceNetworkEntity
import com.welmetor.yogaclub.feature.main.miveno.list.data.network.response.ContraindicationNetworkEntity
import app.contraindication.AsanaModel
import either.Provider
import kotlin.math.roundToLong
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @see AsanaModel
 */
@Serializable
data class AsanaNetworkEntity(
    @SerialName("id") val id: Long,
    @SerialName("title") val title: String,
    @SerialName("title_sanskrit") val titleSanskrit: String?,
    @SerialName("description") val description: String,
    @SerialName("number") val number: Int,
    @SerialName("calories") val calories: Int,
    @SerialName("advices") val adviceNetworkEntities: List<AdviceNetworkEntity>,
    @SerialName("flexibility") val flexibility: Int,
    @SerialName("endurance") val endurance: Int,
    @SerialName("concentration") val concentration: Int,
    @SerialName("power") val power: Int,
    @SerialName("agility") val agility: Int,
    @SerialName("balance") val balance: Int,
    @SerialName("total") val total: Int,
    @SerialName("duration") val duration: Float,
    @SerialName("position_in_list") val positionInList: Int,
    @SerialName("favorable_effect") val favorableEffect: String,
    @SerialName("asana_category") val asanaCategory: AsanaCategoryNetworkEntity,
    @SerialName("image_original_url") val imageOriginalUrl: String,
    @SerialName("image_medium_url") val imageMediumUrl: String,
    @SerialName("image_svg_url") val imageSvgUrl: String,
    @SerialName("thumbnail_original_url") val thumbnailOriginalUrl: String,
    @SerialName("thumbnail_medium_url") val thumbnailMediumUrl: String,
    @SerialName("hls_video_url") val hlsVideoUrl: String,
    @SerialName("hls_ad_start_url") val hlsAdStartUrl: String?,
    @SerialName("hls_ad_end_url") val hlsAdEndUrl: String?,
    @SerialName("sound_url") val soundUrl: String?,
    @SerialName("web_asana_url") val webAsanaUrl: String,
    @SerialName("next_id") val nextId: Int?,
    @SerialName("next_title") val nextTitle: String?,
    @SerialName("prev_id") val prevId: Int?,
    @SerialName("prev_title") val prevTitle: String?,
    @SerialName("contraindications") val contraindications: List<ContraindicationNetworkEntity>,
    @SerialName("updated_at") val updatedAt: Long,
) : Provider<AsanaModel> {

    // Builds a new AsanaModel on each call and leaves this entity unchanged. A null, empty or
    // whitespace-only titleSanskrit such as "  " becomes null, so the model never holds a blank
    // Sanskrit title. Advices keep only each entry's text, and contraindications keep only each
    // entry's title, both in source order; an empty list maps to an empty list. The duration is
    // rounded to the nearest whole millisecond, for example 2.5 gives 2500, and a NaN duration
    // makes roundToLong throw IllegalArgumentException. Neighbour ids and titles, ad and sound
    // URLs pass through as received, nulls included.
    override fun provide() = AsanaModel(
        id = id,
        title = title,
        titleSanskrit = if (titleSanskrit.isNullOrBlank()) null else titleSanskrit,
        description = description,
        number = number,
        calories = calories,
        advices = adviceNetworkEntities.map { advice -> advice.text },
        flexibility = flexibility,
        endurance = endurance,
        concentration = concentration,
        power = power,
        agility = agility,
        balance = balance,
        total = total,
        // seconds to milliseconds
        duration = (duration * 1000).roundToLong(),
        positionInList = positionInList,
        favorableEffect = favorableEffect,
        asanaCategory = asanaCategory.provide(),
        imageOriginalUrl = imageOriginalUrl,
        imageMediumUrl = imageMediumUrl,
        imageSvgUrl = imageSvgUrl,
        thumbnailOriginalUrl = thumbnailOriginalUrl,
        thumbnailMediumUrl = thumbnailMediumUrl,
        hlsVideoUrl = hlsVideoUrl,
        hlsAdStartUrl = hlsAdStartUrl,
        hlsAdEndUrl = hlsAdEndUrl,
        soundUrl = soundUrl,
        webAsanaUrl = webAsanaUrl,
        nextId = nextId,
        nextTitle = nextTitle,
        prevId = prevId,
        prevTitle = prevTitle,
        contraindications = contraindications.map { contraindication -> contraindication.title },
        updatedAt = updatedAt,
    )
}
