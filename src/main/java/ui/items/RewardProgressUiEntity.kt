/*
 * Reward progress: a list of values, their maximum and a list of colors.
 */
package ui.items

data class RewardProgressUiEntity(
    val rewardValues: List<Int>,
    val rewardMax: Int,
    val rewardColors: List<Int>,
)
