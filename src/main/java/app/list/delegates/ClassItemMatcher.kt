/*
 * Matches an item only when it is a PlaceholderUiEntity; list and position ignored.
 */
package app.list.delegates

import app.challenges.ui.PlaceholderUiEntity

internal val ClassItemMatcher: (Any?, List<*>, Int) -> Boolean = { item, _, _ ->
    item is PlaceholderUiEntity
}
