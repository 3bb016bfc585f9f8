/*
 * Turns domain challenges and topics into list-row entities. The list mappers get a kcal format
 * string, either from resources or from the caller, and pass it with the resource provider to
 * toChallengeUiEntity. That function builds each row's plural and calorie texts. The object
 * forwards to these functions.
 */
package app.challenges.ui

import challenge.model.Challenge
import challenge.model.ChallengeTopic
import com.welmetor.yogaclub.R
import resources.ResourceProvider
import ui.items.FilterChipUiEntity
import ui.items.StableIdItem

fun List<Challenge>.toUiEntities(
    resourceProvider: ResourceProvider
): List<StableIdItem> {
    // The format string is read once for the whole list rather than once per item.
    val kcalsFormatString = resourceProvider.getString(R.string.kcal)
    return map { toChallengeUiEntity(it, resourceProvider, kcalsFormatString) }
}

fun List<Challenge>.toUiEntitiesWithKcal(
    resourceProvider: ResourceProvider,
    kcalFormattedText: String
): List<StableIdItem> {
    // The caller's string must hold a placeholder that format can fill with the calories value.
    return map { toChallengeUiEntity(it, resourceProvider, kcalFormattedText) }
}

fun ChallengeTopic.toHeaderEntity(): FilterChipUiEntity {
    // The chip is built unchecked, and isChecked is then set to false again.
    return FilterChipUiEntity(id, name, false).apply {
        isChecked = false
    }
}

fun toChallengeUiEntity(
    challenge: Challenge,
    resourceProvider: ResourceProvider,
    kcalFormattedText: String
): ChallengeUiEntity {
    // Both plural texts are derived from daysCount.
    return ChallengeUiEntity(
        id = challenge.id,
        title = challenge.title,
        weeksCountText = resourceProvider.getQuantityString(
            R.plurals.weeks_count_plurals,
            challenge.daysCount,
            challenge.daysCount
        ),
        lessonsCountText = resourceProvider.getQuantityString(
            R.plurals.lessons_count_of_course_plurals,
            challenge.daysCount * 7,
            challenge.daysCount * 7
        ),
        kcalsText = kcalFormattedText.format(challenge.calories),
        imgUrl = challenge.imageUrl,
        imgMedalUrl = challenge.rewardUrl,
        isFree = challenge.isFree,
        daysCompletedCount = challenge.daysCompletedCount,
        finishedAt = challenge.finishedAt
    )
}

/** The same mappings, as the screens call them. */
object ChallengeUiEntityMapper {
    /**
     * Forwards to the extension functions so callers can use the object form.
     */
    fun toHeaderEntity(topic: ChallengeTopic) = topic.toHeaderEntity()

    fun toUiEntities(input: List<Challenge>, resourceProvider: ResourceProvider) = input.toUiEntities(resourceProvider)

    fun toUiEntitiesWithKcal(input: List<Challenge>, resourceProvider: ResourceProvider, kcalFormat: String) =
        input.toUiEntitiesWithKcal(resourceProvider, kcalFormat)
}
