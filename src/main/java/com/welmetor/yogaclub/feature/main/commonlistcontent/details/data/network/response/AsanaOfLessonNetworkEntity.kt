/*
 * Holds one asana of a lesson as decoded from JSON by kotlinx.serialization and builds the domain
 * Asana from it in provide(). The type and leg-icon enums become integer codes, and a blank
 * Sanskrit title becomes null. The category converts itself through its own provide(), and the
 * fractional duration becomes a long scaled by 1000.
 */
package com.welmetor.yogaclub.feature.main.commonlistcontent.details.data.network.response

import app.contraindication.Asana
import com.welmetor.yogaclub.feature.main.common.data.network.response.AsanaCategoryNetworkEntity
import either.Provider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.roundToLong

/**
 * The seven media URLs default to null, so the payload may omit them; every other field has no
 * default.
 */
@Serializable
internal data class AsanaOfLessonNetworkEntity(
    @SerialName("id")
    val id: Long,

    @SerialName("type")
    val type: AsanaTypeNetworkEntity,

    @SerialName("title")
    val title: String,

    @SerialName("title_sanskrit")
    val titleSanskrit: String?,

    @SerialName("description")
    val description: String,

    @SerialName("number")
    val number: Int,

    @SerialName("icon_start_flip")
    val iconStartFlip: Boolean,

    @SerialName("asana_category")
    val asanaCategory: AsanaCategoryNetworkEntity,

    @SerialName("icon_leg")
    val iconLeg: AsanaLegIconNetworkEntity?,

    @SerialName("image_original_url")
    val imageOriginalUrl: String? = null,

    @SerialName("image_medium_url")
    val imageMediumUrl: String? = null,

    @SerialName("image_svg_url")
    val imageSvgUrl: String? = null,

    @SerialName("hls_video_url")
    val hlsVideoUrl: String? = null,

    @SerialName("sound_url")
    val soundUrl: String? = null,

    @SerialName("sound_legs_url")
    val soundLegsUrl: String? = null,

    @SerialName("sound_second_legs_url")
    val soundSecondLegsUrl: String? = null,

    @SerialName("duration")
    val duration: Float,

    @SerialName("position")
    val position: Int,

    ) : Provider<Asana> {

    /**
     * Duration is multiplied by 1000 and rounded, so 2.5 gives 2500 and 0.0004 gives 0; a NaN
     * duration makes roundToLong throw. The trailing positional argument is always 0L.
     */
    override fun provide(): Asana = Asana(
                id = id,
                type = when (type) {
                    // ASANA maps to 1 and DOUBLE to 2; because the when is exhaustive, a new enum
                    // value stops compilation here.
                    AsanaTypeNetworkEntity.ASANA -> 1
                    AsanaTypeNetworkEntity.DOUBLE -> 2
                },
                title = title,
                titleSanskrit = titleSanskrit.takeUnless(String?::isNullOrBlank),
                description = description,
                number = number,
                iconStartFlip = iconStartFlip,
                asanaCategory = asanaCategory.provide(),
                iconLeg = when (iconLeg) {
                    // A null leg icon becomes 0, so codes 1 to 3 always mean an icon is present.
                    null -> 0
                    AsanaLegIconNetworkEntity.LEFT -> 1
                    AsanaLegIconNetworkEntity.RIGHT -> 2
                    AsanaLegIconNetworkEntity.BOTH -> 3
                },
                imageOriginalUrl = imageOriginalUrl,
                imageMediumUrl = imageMediumUrl,
                imageSvgUrl = imageSvgUrl,
                hlsVideoUrl = hlsVideoUrl,
                soundUrl = soundUrl,
                soundLegsUrl = soundLegsUrl,
                soundSecondLegsUrl = soundSecondLegsUrl,
                duration = (duration * 1000L).roundToLong(),
                position = position,
                0L
            )
}
