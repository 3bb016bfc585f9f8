/*
 * Lesson group row keyed by lesson name, with images, durations, gift flag and a mutable
 * recent-view date.
 */
package app.main.uientity

import ui.items.AdapterItem

data class LessonsGroupUiEntity(
    val lessonName: String,
    val imgUrl: String?,
    val largeImgUrl: String?,
    val durations: String,
    val isGifted: Boolean,
    var recentViewedDate: String?,
) : AdapterItem {
    /**
     * Groups with equal names share an id.
     */
    override val itemId: Long = lessonName.hashCode().toLong()

    override val contentHash: Int get() {
        // Data class hash covers every constructor field, so changing the recent-view date changes
        // this.
        return this.hashCode()
    }
}
