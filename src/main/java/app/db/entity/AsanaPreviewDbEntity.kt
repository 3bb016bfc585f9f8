/*
 * Holds an asana's id, title, optional Sanskrit title and optional image URL.
 */
package app.db.entity

data class AsanaPreviewDbEntity(
    val id: Long,
    val title: String,
    val titleSanskrit: String?,
    val imageUrl: String?,
)
