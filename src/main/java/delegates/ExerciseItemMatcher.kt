/*
 * Item matcher that accepts only LessonsGroupUiEntity items and ignores the list and position
 * arguments.
 */
package delegates

import app.main.uientity.LessonsGroupUiEntity

internal object ExerciseItemMatcher : (Any, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any, items: List<Any>, pos: Int): Boolean {
		return item is LessonsGroupUiEntity
    }
}
