/*
 * Holds an asana search result; data class equality compares all three fields.
 */
package app.contraindication

data class SearchAsana(val id: Long, val name: String, val categoryName: String)
