/*
 * Matches an item only when it is a ChallengeUiEntity; list and position ignored.
 */
package app.list.delegates

import app.challenges.ui.ChallengeUiEntity

internal val ChallengeItemMatcher: (Any?, List<*>, Int) -> Boolean = { item, _, _ ->
    item is ChallengeUiEntity
}
