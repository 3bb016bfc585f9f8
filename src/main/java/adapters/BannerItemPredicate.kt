/*
 * Accepts a list position only when its item is a SelectAllItem; the list and index are ignored.
 */
package adapters

import ui.items.SelectAllItem

object BannerItemPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(_item: Any?, _items: List<Any?>, _pos: Int): Boolean {
        return _item is SelectAllItem
    }
}
