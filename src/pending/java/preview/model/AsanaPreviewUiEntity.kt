/*
 * Preview list entry for an asana, whose list item id is its id.
 */
package preview.model

data class AsanaPreviewUiEntity(
    val id: Long,
    val title: String,
    val titleSanskrit: String?,
    val imageUrl: String?
) : PreviewListItem {
    override fun viewType(): Int = hashCode()

    override fun getItemId(): Long = id
}
