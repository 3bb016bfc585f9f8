/*
 * Matches only FilterDurationInfiniteUiEntity items; the list and position arguments are ignored.
 */
package delegates

import app.main.uientity.FilterDurationInfiniteUiEntity

object CategoryItemFilter : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean =
        item is FilterDurationInfiniteUiEntity

}
