/*
 * Holds one challenge's display texts, image links and progress as a list row keyed by the
 * challenge id.
 */
package app.challenges.ui

import ui.items.StableIdItem

data class ChallengeUiEntity(
    val id: Int,
    val title: String,
    val weeksCountText: String,
    val lessonsCountText: String,
    val kcalsText: String,
    val imgUrl: String?,
    val imgMedalUrl: String?,
    val isFree: Boolean,
    val daysCompletedCount: Int?,
    val finishedAt: String?
) : StableIdItem {

    override fun getItemId(): Long {
        return id.toLong()
    }

    /**
     * The data-class hashCode covers every constructor field, so any changed text or progress
     * changes the content hash.
     */
    override fun getContentHash(): Int {
        return hashCode()
    }
}
