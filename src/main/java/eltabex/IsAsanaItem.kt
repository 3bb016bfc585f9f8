/*
 * Decides which items the asana delegate handles; the list and position arguments are ignored.
 */
package eltabex

import search.SearchAsanaUiEntity

internal val IsAsanaItem: (item: SearchAsanaUiEntity, items: List<SearchAsanaUiEntity>, position: Int) -> Boolean = { item, _, _ ->
    item is SearchAsanaUiEntity
}
