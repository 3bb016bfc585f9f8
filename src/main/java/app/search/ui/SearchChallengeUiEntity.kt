/*
 * Holds a challenge id, its name and its week count as display text.
 */
package app.search.ui

data class SearchChallengeUiEntity(
    val challengeId: Int,
    val challengeName: String,
    val weeksCount: String,
)
