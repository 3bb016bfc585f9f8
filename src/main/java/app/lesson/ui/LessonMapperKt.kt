/*
 * Turns a challenge day and its lesson into the ChallengeDayUiEntity shown on the lesson screen,
 * resolving every label, plural and color through the given ResourceProvider. Day-level fields are
 * copied as they are, while lesson fields are either copied, formatted into display strings, or
 * expanded into reward entries. The six reward stats appear twice: as a list of titled, colored
 * reward entries and as one progress entity whose value and color lists use the same order.
 * Nothing is cached, and each call reads resources again.
 */
package app.lesson.ui

import app.challenge2.ChallengeDay
import app.challenge2.LessonOfChallenge
import com.welmetor.yogaclub.R
import formatters.THOUSAND_SPACE_FORMATTER
import resources.ResourceProvider
import ui.items.RewardProgressUiEntity
import ui.items.RewardUiEntity
import ui.lessondetails.LessonAsana

/**
 * Extension mapper whose optional lesson argument overrides the day's own lesson. Duration is
 * passed to R.string.min divided by 60; with integer values a duration of 150 gives 2, because the
 * remainder is dropped. Points and the miveno counter each pass one value both as the plural
 * quantity and as the format argument, so the chosen plural form and the printed number always
 * agree. Calories fill R.string.kcal.
 */
fun ChallengeDay.toUiModel(
    resourceProvider: ResourceProvider,
    lesson: LessonOfChallenge? = null,
): ChallengeDayUiEntity {
    // Shadows the parameter so the rest of the body reads one resolved lesson. At least one of the
    // argument and this.lesson must be non-null, otherwise the lesson!! below throws
    // NullPointerException.
    val lesson = lesson ?: this.lesson
    // Rewards run in the order flexibility, endurance, concentration, power, agility, balance, and
    // the middle four are labelled stamina, focus, strength and mobility. Each reward value goes
    // through THOUSAND_SPACE_FORMATTER. The progress list repeats the raw values and the colors in
    // that same order, so adding, removing or reordering a stat means editing the rewards list and
    // both progress lists together. Max is the fixed number 5, one less than the six entries.
    // Asanas are mapped one to one into LessonAsana, keeping list order.
    return ChallengeDayUiEntity(
        id = id,
        position = position,
        kind = kind,
        finished = finished,
        finishedAt = finishedAt,
        available = available,
        lesson = ChallengeLessonDetailsUiEntity(
            id = lesson!!.id,
            description = lesson.description,
            duration = resourceProvider.getString2(
                stringRes = R.string.min,
                lesson.duration / 60,
            ),
            realDuration = lesson.realDuration,
            version = lesson.version,
            total = resourceProvider.getQuantityString2(
                pluralRes = R.plurals.points_plurals,
                quantity = lesson.total,
                formatArgs = *arrayOf(lesson.total),
            ),
            complexity = lesson.complexity,
            musicId = lesson.musicId,
            calories = resourceProvider.getString2(
                stringRes = R.string.kcal,
                formatArgs = *arrayOf(lesson.calories),
            ),
            appleHealth = lesson.appleHealth,
            rewards = listOf(
                RewardUiEntity(
                    title = resourceProvider.getString2(
                        stringRes = R.string.flexibility,
                    ),
                    value = THOUSAND_SPACE_FORMATTER.format(lesson.flexibility),
                    color = resourceProvider.getColor(
                        colorRes = R.color.lesson_reward_flexibility,
                    ),
                ),
                RewardUiEntity(
                    title = resourceProvider.getString2(
                        stringRes = R.string.stamina,
                    ),
                    value = THOUSAND_SPACE_FORMATTER.format(lesson.endurance),
                    color = resourceProvider.getColor(
                        colorRes = R.color.lesson_reward_stamina,
                    ),
                ),
                RewardUiEntity(
                    title = resourceProvider.getString2(
                        stringRes = R.string.focus,
                    ),
                    value = THOUSAND_SPACE_FORMATTER.format(lesson.concentration),
                    color = resourceProvider.getColor(
                        colorRes = R.color.lesson_reward_focus,
                    ),
                ),
                RewardUiEntity(
                    title = resourceProvider.getString2(
                        stringRes = R.string.strength,
                    ),
                    value = THOUSAND_SPACE_FORMATTER.format(lesson.power),
                    color = resourceProvider.getColor(
                        colorRes = R.color.lesson_reward_strength,
                    ),
                ),
                RewardUiEntity(
                    title = resourceProvider.getString2(
                        stringRes = R.string.mobility,
                    ),
                    value = THOUSAND_SPACE_FORMATTER.format(lesson.agility),
                    color = resourceProvider.getColor(
                        colorRes = R.color.lesson_reward_mobility,
                    ),
                ),
                RewardUiEntity(
                    title = resourceProvider.getString2(
                        stringRes = R.string.balance,
                    ),
                    value = THOUSAND_SPACE_FORMATTER.format(lesson.balance),
                    color = resourceProvider.getColor(
                        colorRes = R.color.lesson_reward_balance,
                    ),
                ),
            ),
            rewardsProgress = RewardProgressUiEntity(
                progress = listOf(
                    lesson.flexibility,
                    lesson.endurance,
                    lesson.concentration,
                    lesson.power,
                    lesson.agility,
                    lesson.balance,
                ),
                max = 6 - 1,
                colors = listOf(
                    resourceProvider.getColor(
                        colorRes = R.color.lesson_reward_flexibility,
                    ),
                    resourceProvider.getColor(
                        colorRes = R.color.lesson_reward_stamina,
                    ),
                    resourceProvider.getColor(
                        colorRes = R.color.lesson_reward_focus,
                    ),
                    resourceProvider.getColor(
                        colorRes = R.color.lesson_reward_strength,
                    ),
                    resourceProvider.getColor(
                        colorRes = R.color.lesson_reward_mobility,
                    ),
                    resourceProvider.getColor(
                        colorRes = R.color.lesson_reward_balance,
                    ),
                )
            ),
            title = lesson.title,
            thumbnailOriginalUrl = lesson.thumbnailOriginalUrl,
            thumbnailMediumUrl = lesson.thumbnailMediumUrl,
            hlsAdStartUrl = lesson.hlsAdStartUrl,
            hlsAdEndUrl = lesson.hlsAdEndUrl,
            hlsStreamUrl = lesson.hlsStreamUrl,
            hlsAudioUrl = lesson.hlsAudioUrl,
            isFree = lesson.isFree,
            mivenoCounter = resourceProvider.getQuantityString2(
                pluralRes = R.plurals.miveno_plurals,
                quantity = lesson.mivenoCounter,
                formatArgs = *arrayOf(lesson.mivenoCounter),
            ),
            miveno = lesson.miveno.map { asana ->
                LessonAsana(
                    id = asana.id,
                    name = asana.name,
                    sanskritName = asana.sanskritName,
                    thumbnailUrl = asana.thumbnailUrl,
                    thumbnailMediumUrl = asana.imageUrl,
                    thumbnailOriginalUrl = asana.thumbnailUrl,
                )
            },
        )
    )
}
