package app.lesson.ui

import ui.items.RewardProgressUiEntity
import ui.items.RewardUiEntity

/** A lesson's reward as the challenge day's mapping names it. */
fun RewardUiEntity(title: String, value: String?, color: Int) = RewardUiEntity(rewardName = title, rewardValue = value, rewardColor = color)

/** A lesson's reward bar as the challenge day's mapping names it. */
fun RewardProgressUiEntity(progress: List<Int>, max: Int, colors: List<Int>) =
    RewardProgressUiEntity(rewardValues = progress, rewardMax = max, rewardColors = colors)
