/*
 * Holds display-ready data for one asana screen. Texts such as duration, points and kcals arrive
 * preformatted as strings, and rich sections arrive as CharSequence. Media URLs are nullable, and
 * optional previous and next entries support navigation between asanas.
 */
package app.asana.model

import app.contraindication.AsanaCategory
import ui.items.RewardProgressUiEntity
import ui.items.RewardUiEntity

/**
 * Data-class equality compares every field, updatedAt included, so two instances with the same id
 * are unequal once any shown value changes.
 */
data class AsanaUiEntity(
    val id: Long,
    val title: String,
    val titleSanskrit: String?,
    val description: String,
    val durationText: String,
    val pointsText: String,
    val kcalsText: String,
    val rewardsProgress: RewardProgressUiEntity,
    val rewards: List<RewardUiEntity>,
    val benefitsText: CharSequence?,
    val contraindicationsText: CharSequence?,
    val advicesText: CharSequence?,
    val number: Int,
    val positionInList: Int,
    val asanaCategory: AsanaCategory,
    val imageOriginalUrl: String?,
    val imageMediumUrl: String?,
    val imageSvgUrl: String?,
    val thumbnailOriginalUrl: String?,
    val thumbnailMediumUrl: String?,
    val hlsVideoUrl: String?,
    val hlsAdStartUrl: String?,
    val hlsAdEndUrl: String?,
    val soundUrl: String?,
    val webAsanaUrl: String,
    val nextId: Int?,
    val nextTitle: String?,
    val prevId: Int?,
    val prevTitle: String?,
    val updatedAt: Long,
)
