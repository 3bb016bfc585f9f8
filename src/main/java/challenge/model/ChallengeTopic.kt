/*
 * Pairs a topic id with its name for a challenge.
 */
package challenge.model

data class ChallengeTopic(
    val id: Int,
    val name: String
)
