/*
 * Holds one challenge id with its name and its count of days.
 */
package app.db.entity

data class SearchChallengeDbEntity(
    val challengeId: Int,
    val challengeName: String,
    val daysCount: Int
)
