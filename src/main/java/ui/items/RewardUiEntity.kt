/*
 * Display data for one reward: its name, optional value text and color.
 */
package ui.items

data class RewardUiEntity(
    val rewardName: String,
    val rewardValue: String?,
    val rewardColor: Int,
)
