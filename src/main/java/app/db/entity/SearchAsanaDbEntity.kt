/*
 * Holds one asana id with its name and its category name.
 */
package app.db.entity

data class SearchAsanaDbEntity(
    val id: Long,
    val name: String,
    val categoryName: String
)
