/*
 * Holds a list of popular lesson items as one row.
 */
package app.main.uientity

import ui.items.AdapterItem

data class PopularLessonsUiEntity(
    val lessons: List<AdapterItem>
) : AdapterItem {
    /**
     * Derived from the list's hash, so any change in the list also changes the id.
     */
    override val itemId: Long
        get() = lessons.hashCode().toLong()

    override val contentHash: Int get() {
        return this.hashCode()
    }
}
