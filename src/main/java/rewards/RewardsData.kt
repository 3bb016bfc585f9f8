/*
 * Holds the reward lists for an id and title, all of them nullable.
 */
package rewards

data class RewardsData(
    val id: Int?,
    val rewards: List<Reward>?,
    var challengeRewards: List<Reward>? = null,
    val title: String?
)
