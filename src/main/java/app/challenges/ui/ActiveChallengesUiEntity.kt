/*
 * Wraps challenge rows as one list row whose id comes from the list's hash code.
 */
package app.challenges.ui

import ui.items.StableIdItem

data class ActiveChallengesUiEntity(
    val challenges: List<StableIdItem>
) : StableIdItem {

    override fun getItemId(): Long {
        return challenges.hashCode().toLong()
    }

    override fun getContentHash(): Int {
        // The sum starts at -1, so an empty list gives -1.
        return challenges.fold(-1) { hash, item -> hash + item.getContentHash() }
    }
}
