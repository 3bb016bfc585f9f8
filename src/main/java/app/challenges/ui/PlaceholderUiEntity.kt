/*
 * A fixed list row whose id and content hash both come from Long.MAX_VALUE, so every instance
 * reports the same values.
 */
package app.challenges.ui

import ui.items.StableIdItem

class PlaceholderUiEntity : StableIdItem {

    override fun getItemId(): Long {
        return Long.MAX_VALUE
    }

    override fun getContentHash(): Int {
        return Long.MAX_VALUE.hashCode()
    }
}
