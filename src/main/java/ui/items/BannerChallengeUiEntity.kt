/*
 * Banner item whose adapter id is its id and whose content hash covers all three fields.
 */
package ui.items

data class BannerChallengeUiEntity(
    val id: Int,
    val description: String,
    val imageUrl: String,
) : AdapterItem {

    override val itemId: Long get() = id.toLong()

    override val contentHash: Int get() = hashCode()
}
