/*
 * Matches an item only when it is a NoStableIdItem; list and position ignored.
 */
package app.list.delegates

import ui.items.NoStableIdItem

internal val CourseItemMatcher: (Any?, List<*>, Int) -> Boolean = { item, _, _ ->
    item is NoStableIdItem
}
