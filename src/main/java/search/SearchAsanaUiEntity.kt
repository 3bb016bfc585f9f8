/*
 * Holds a search entry's numeric id, name and category name for display.
 */
package search

data class SearchAsanaUiEntity(
    val id: Long,
    val name: String,
    val categoryName: String
)
