/*
 * Item matcher that accepts only TopicUiEntity items and ignores the list and position arguments.
 */
package delegates

import app.main.uientity.TopicUiEntity

internal object GroupItemMatcher : (Any, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any, items: List<Any>, pos: Int): Boolean {
		return item is TopicUiEntity
    }
}
