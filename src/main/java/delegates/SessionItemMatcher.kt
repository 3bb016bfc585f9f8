/*
 * Item matcher that accepts only PlaceholderUiEntity items and ignores the list and position
 * arguments.
 */
package delegates

import app.main.uientity.PlaceholderUiEntity

internal object SessionItemMatcher : (Any, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any, items: List<Any>, pos: Int): Boolean {
		return item is PlaceholderUiEntity
    }
}
