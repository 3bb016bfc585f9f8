/*
 * Holds an asana category's id, name and position as a value.
 */
package app.contraindication

data class AsanaCategory(val id: Int, val name: String, val position: Int)
