/*
 * Holds one lesson's detail-screen data with counts already formatted as text, and can return a
 * copy with only the downloaded flag changed.
 */
package ui.lessondetails

import android.text.Spanned
import ui.items.RewardProgressUiEntity
import ui.items.RewardUiEntity

/**
 * isFavorite is the only var, so changing it alters equals and hashCode of this instance.
 */
data class LessonDetailsUiEntity(
    val id: Int,
    val title: String,
    val description: String?,
    val durationMinutes: Int,
    val mivenoCountText: String,
    val pointsText: String,
    val kcalsText: String,
    val imgUrl: String?,
    val externalLinkUrl: Spanned?,
    val largeImgUrl: String?,
    var isFavorite: Boolean,
    val rewards: List<RewardUiEntity>,
    val rewardsProgress: RewardProgressUiEntity,
    val mivenoOfLessons: List<LessonAsana>,
    val isGifted: Boolean,
    val isDownloaded: Boolean
) {
    /**
     * Shallow copy that keeps every other field, including isFavorite.
     */
    fun copyWithDownloaded(isDownloaded: Boolean) = copy(isDownloaded = isDownloaded)
}
