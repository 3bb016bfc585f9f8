/*
 * Matches an item only when it is an ActiveChallengesUiEntity; list and position ignored.
 */
package app.list.delegates

import app.challenges.ui.ActiveChallengesUiEntity

internal val PlanItemMatcher: (Any?, List<*>, Int) -> Boolean = { item, _, _ ->
    item is ActiveChallengesUiEntity
}
