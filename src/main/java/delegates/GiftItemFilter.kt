/*
 * Accepts an item only if it is a FilterToggleUiEntity; list and position are ignored.
 */
package delegates

import app.main.uientity.FilterToggleUiEntity

object GiftItemFilter : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is FilterToggleUiEntity

}
