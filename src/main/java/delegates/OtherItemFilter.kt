/*
 * Accepts an item only if it is a PopularLessonsUiEntity; list and position are ignored.
 */
package delegates

import app.main.uientity.PopularLessonsUiEntity

object OtherItemFilter : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(item: Any?, items: List<Any?>, position: Int): Boolean = item is PopularLessonsUiEntity

}
