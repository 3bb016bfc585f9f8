/*
 * Accepts a list position only when its item is a BannerChallengeUiEntity.
 */
package adapters

import ui.items.BannerChallengeUiEntity

object ChallengeItemPredicate : (Any?, List<Any?>, Int) -> Boolean {
    override fun invoke(_item: Any?, _items: List<Any?>, _pos: Int): Boolean {
        return _item is BannerChallengeUiEntity
    }
}
