/*
 * A filter toggle item with a mutable checked flag and an enable that does nothing.
 */
package app.main.uientity

import ui.items.FilterItem

class FilterToggleUiEntity : FilterItem {
    override val itemId: Long = Long.MAX_VALUE
    override var isChecked: Boolean = false
    override val contentHash: Int get() {
        // Truncation keeps the low 32 bits, 0x80000000, so this is always Int.MIN_VALUE.
        return (Long.MAX_VALUE - Int.MAX_VALUE).toInt()
    }

    override fun enable() {}
}
