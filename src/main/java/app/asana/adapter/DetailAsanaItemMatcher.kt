/*
 * Picks the group delegate for any MivenoGroupPreviewUiEntity, using neither the list nor the
 * position.
 */
package app.asana.adapter

import app.miveno.MivenoGroupPreviewUiEntity

object DetailAsanaItemMatcher : (Any, List<Any>, Int) -> Boolean {

    override fun invoke(item: Any, items: List<Any>, position: Int): Boolean =
        item is MivenoGroupPreviewUiEntity
}
