/*
 * Turns lesson models into adapter rows. Plain lesson lists map one-to-one to LessonUiEntity rows,
 * with unit and calorie strings resolved from ResourceProvider. Topics become unchecked filter
 * chips. The favorites view produces one flat list: each topic contributes a TopicUiEntity header
 * followed by one LessonsGroupUiEntity per distinct lesson title. Each group merges the durations
 * into one label and shows the topic's recent-view date as relative text.
 */
package app.main.uientity

import app.lessons.model.Lesson
import app.lessons.model.LessonTopic
import com.welmetor.yogaclub.R
import java.text.SimpleDateFormat
import java.util.Locale
import lesson.topic.LessonsByTopic
import org.joda.time.DateTime as n_2
import org.joda.time.DateTimeZone
import org.joda.time.Days
import resources.ResourceProvider
import ui.items.AdapterItem
import ui.items.FilterChipUiEntity
import ui.items.LessonUiEntity

/**
 * Only the first and last entries get the unit. For [20, 40] with "min" and "or", this gives "20
 * min or 40 min". For [10, 20, 30] it gives "10 min or 20 or 30 min", and for [30] it gives "30
 * min". An empty list yields "".
 */
private fun joinDurations(
    durations: List<Int>,
    minutesText: String,
    divider: String
) = buildString {
    durations.forEachIndexed { index, duration ->
        append("$duration ")
        if (index == 0 && durations.size != 1) append("$minutesText ")
        if (index < durations.size - 1) append("$divider ")
        if (index == durations.size - 1) append(minutesText)
    }
}

/**
 * Both instants are reduced to UTC calendar dates before counting days.
 */
private fun formatRecentDate(
    timestamp: time.Timestamp,
    resourceProvider: ResourceProvider
): String {
    val date = n_2(timestamp.epochMillis, DateTimeZone.UTC)
    val now = n_2(DateTimeZone.UTC)
    val recentTime = date.toLocalDate()
    val nowTime = now.toLocalDate()

    // Whole days between the recent date and now
    val diffDays = Math.abs(
        Days.daysBetween(
            recentTime,
            nowTime
        ).days
    )

    return when (diffDays) {
        0 -> resourceProvider.getString(R.string.lesson_recent_today)
        1 -> resourceProvider.getString(R.string.lesson_recent_yesterday)
        2 -> resourceProvider.getString(R.string.lesson_recent_the_day_before)
        else -> SimpleDateFormat("d MMMM", Locale.getDefault()).format(date.toDate())
    }
}

/**
 * Resolves the minutes and kcal strings once, then reuses them for every lesson instead of looking
 * them up per item.
 */
fun List<Lesson>.toLessonItems(
    resourceProvider: ResourceProvider,
): List<AdapterItem> {
    val minutesText = resourceProvider.getString(R.string.minutes)
    val kcalsText = resourceProvider.getString(R.string.kcal)
    return map { lesson ->
        lesson.toUiEntity(
            minutesText = minutesText,
            kcalFormatedText = kcalsText,
            resourceProvider = resourceProvider
        )
    }
}

/** The topic's lessons (the filters count them), without the topic's header row. */
fun LessonsByTopic.mapToUiEntities(resourceProvider: ResourceProvider): List<AdapterItem> = lessons.toLessonItems(resourceProvider)

/**
 * Overload for callers that already hold the minutes and kcal strings.
 */
fun List<Lesson>.toLessonItems(
    resourceProvider: ResourceProvider,
    minutesText: String,
    kcalFormatedText: String,
): List<AdapterItem> {
    return map { lesson ->
        lesson.toUiEntity(
            minutesText = minutesText,
            kcalFormatedText = kcalFormatedText,
            resourceProvider = resourceProvider
        )
    }
}

/**
 * Chips always start unchecked and not gifted, whatever the topic holds.
 */
fun LessonTopic.toTopicUiEntity(): FilterChipUiEntity {
    return FilterChipUiEntity(
        id = id,
        text = name,
        isGifted = false,
    ).also { it.isChecked = false }
}

/**
 * kcalFormatedText is treated as a format pattern receiving calories. Each plural count is passed
 * twice: once to pick the form and once as the format argument.
 */
private fun Lesson.toUiEntity(
    minutesText: String,
    kcalFormatedText: String,
    resourceProvider: ResourceProvider
): LessonUiEntity {
    return LessonUiEntity(
        id = id,
        title = title,
        durationText = "$durationMinutes $minutesText",
        mivenoCountText = resourceProvider.getQuantityString(
            R.plurals.miveno_plurals,
            mivenoCounter,
            mivenoCounter
        ),
        pointsText = resourceProvider.getQuantityString(
            R.plurals.points_plurals,
            total,
            total
        ),
        kcalsText = String.format(kcalFormatedText, calories),
        imgUrl = thumbnailMediumUrl,
        largeImgUrl = thumbnailOriginalUrl,
        isGifted = isGifted,
        isDownloaded = isDownloaded
    )
}

fun toFavoriteGroups(
    topics: List<LessonsByTopic>,
    minutesText: String,
    minutesDivider: String,
    resourceProvider: ResourceProvider
): List<AdapterItem> {
    // groupBy keeps titles in order of first appearance, so groups follow the topic's lesson
    // order.
    val result = topics.map { lessonsByTopic ->
        val topicItems = mutableListOf<AdapterItem>()
        topicItems.add(TopicUiEntity(lessonsByTopic.topic.name))
        val lessonsByTitle = lessonsByTopic.lessons.groupBy { it.title }
        lessonsByTitle.entries.forEach { (title, lessons) ->
            val imgUrl = lessons.first().thumbnailMediumUrl
            val largeImgUrl = lessons.first().thumbnailOriginalUrl
            val durations = joinDurations(
                lessons.map { it.durationMinutes },
                minutesText,
                minutesDivider
            )
            // The date belongs to the topic, so every group in one topic gets the same text. It is
            // recomputed for each group.
            val recentDate = lessonsByTopic.recentViewDate?.let {
                formatRecentDate(
                    it,
                    resourceProvider
                )
            }
            // A group is marked gifted only when every one of its lessons is.
            val isGifted = lessons.all { it.isGifted }
            topicItems.add(
                LessonsGroupUiEntity(
                    lessonName = title,
                    imgUrl = imgUrl,
                    largeImgUrl = largeImgUrl,
                    durations = durations,
                    isGifted = isGifted,
                    recentViewedDate = recentDate
                )
            )
        }
        topicItems
    }
    // Flattening places each header directly before its own groups.
    return result.flatten()
}
