/*
 * Lesson row data with preformatted texts. Its adapter id is its id, and its content hash, as a
 * data-class hash, changes when any field changes.
 */
package ui.items

data class LessonUiEntity(
    val id: Int,
    val title: String,
    val durationText: String,
    val mivenoCountText: String,
    val pointsText: String,
    val kcalsText: String?,
    val imgUrl: String?,
    val largeImgUrl: String?,
    val isGifted: Boolean,
    val isDownloaded: Boolean,
) : AdapterItem {

    override val itemId: Long get() = id.toLong()

    override val contentHash: Int get() = hashCode()
}
