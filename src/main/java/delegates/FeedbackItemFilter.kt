/*
 * Accepts an item only if it is a FilterChipUiEntity; list and position are ignored.
 */
package delegates

import ui.items.FilterChipUiEntity

object FeedbackItemFilter : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is FilterChipUiEntity

}
