package preview.model

/** An asana's row in the lists: its id, names and picture. */
data class AsanaPreviewItem(
    val entityId: Long,
    val title: String,
    val titleSanskrit: String?,
    val imageUrl: String?,
) : PreviewListItem {
    override fun viewType(): Int = hashCode()

    override fun getItemId(): Long = entityId
}
