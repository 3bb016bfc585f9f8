/*
 * Placeholder row with id Long.MAX_VALUE and constant hash Int.MIN_VALUE.
 */
package app.main.uientity

import ui.items.AdapterItem

class PlaceholderUiEntity : AdapterItem {
    override val itemId: Long = Long.MAX_VALUE

    override val contentHash: Int get() {
        return (Long.MAX_VALUE - Int.MAX_VALUE).toInt()
    }
}
