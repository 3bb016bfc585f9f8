/*
 * Search field look: the start icon color and whether the clear button shows.
 */
package ui.items

data class SearchEditUiEntity(
    val drawableStartColor: Int,
    val clearButtonVisible: Boolean,
)
