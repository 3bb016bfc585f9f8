/*
 * Item matcher that accepts only FavoriteLessonsUiEntity items and ignores the list and position
 * arguments.
 */
package delegates

import app.main.uientity.FavoriteLessonsUiEntity

internal object LessonItemMatcher : (Any, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any, items: List<Any>, pos: Int): Boolean {
		return item is FavoriteLessonsUiEntity
    }
}
