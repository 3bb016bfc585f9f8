/*
 * Chooses the group delegate for any UnidentifiedItem, ignoring the list and position.
 */
package app.asana.adapter

import preview.model.UnidentifiedItem

val AsanaGroupItemMatcher: (Any, List<Any>, Int) -> Boolean = { item, items: List<Any>, position ->
    item is UnidentifiedItem
}
