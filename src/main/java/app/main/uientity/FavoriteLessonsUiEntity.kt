/*
 * Wraps a list of adapter items as one row with a fixed id.
 */
package app.main.uientity

import ui.items.AdapterItem

data class FavoriteLessonsUiEntity(
    val lessons: List<AdapterItem>
) : AdapterItem {
    override val itemId: Long = Long.MIN_VALUE

    override val contentHash: Int get() {
        // Sums the items' hashes, so reordering leaves it unchanged; the sum wraps on Int
        // overflow.
        return lessons.sumOf { it.contentHash }
    }
}
