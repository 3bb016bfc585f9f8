/*
 * Holds a challenge's id, name and weeks count, the count kept as text.
 */
package app.challenge

data class SearchChallenge(
    val challengeId: Int,
    val challengeName: String,
    val weeksCount: String
)
