/*
 * Predicate that matches only placeholder items in an adapter list. The list and position
 * arguments are ignored.
 */
package adapters

import ui.items.AdapterItem
import ui.items.PlaceholderItem

object IsSecondaryItemPredicate : Function3<AdapterItem, List<AdapterItem>, Int, Boolean> {
    override fun invoke(
        item: AdapterItem,
        items: List<AdapterItem>,
        position: Int
    ): Boolean {
        return item is PlaceholderItem
    }
}
