/*
 * Turns a loaded MainContent into the list screen state. It maps topics and durations to filter
 * chips and builds the favorites, popular and per-topic rows. It then caches the result on the
 * view model and, on the first load only, starts the view model's observers and download
 * listeners. Last, it publishes the state and the scroll events.
 */
package app.commonlist.viewmodel

import androidx.lifecycle.viewModelScope
import app.main.uientity.FavoriteLessonsUiEntity
import app.main.uientity.FilterDurationInfiniteUiEntity
import app.main.uientity.toFavoriteGroups
import app.main.uientity.toLessonItems
import app.main.uientity.toTopicUiEntity
import app.main.uientity.PlaceholderUiEntity
import app.main.uientity.PopularLessonsUiEntity
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.LessonListEvent
import content.MainContent
import ui.items.AdapterItem
import ui.items.FilterChipUiEntity

internal class EmitContentRef(private val viewModel: BaseListContentViewModel) : (MainContent) -> Unit {
    override fun invoke(mainContent: MainContent) {
        // A refresh event is queued before any state is built, ahead of the scroll events sent at
        // the end.
        viewModel.events += LessonListEvent.RefreshEvent
        val state = viewModel.state
        val topics = mainContent.topics.map { it.toTopicUiEntity() }
        val lessonsDurations = mainContent.lessonsDurations.map { duration ->
            if (duration == Int.MAX_VALUE) {
                FilterDurationInfiniteUiEntity().apply { isChecked = true }
            } else {
                FilterChipUiEntity(
                    duration,
                    viewModel.resourceProvider.getString(R.string.minutes_formatted, duration),
                    false
                )
            }
        }

        val groupsResourceProvider = viewModel.resourceProvider
        // Groups built from originalSortedLessonsByTopics go only into the state's
        // originalSortedLessonGroups, never into the visible list.
        val originalSortedLessonGroups = toFavoriteGroups(
            mainContent.originalSortedLessonsByTopics,
            groupsResourceProvider.getString(R.string.minutes),
            groupsResourceProvider.getString(R.string.dot_minutes_divider),
            groupsResourceProvider
        )

        val resourceProvider = viewModel.resourceProvider
        val listContent = ArrayList<AdapterItem>()
        val minutes = resourceProvider.getString(R.string.minutes)
        val minutesDivider = resourceProvider.getString(R.string.dot_minutes_divider)
        val kcal = resourceProvider.getString(R.string.kcal)
        // The favorites block is always added, holding one placeholder when there are no favorite
        // lessons, while the popular block below is left out entirely when empty.
        val favoriteLessons = if (mainContent.favoriteLessons.isNotEmpty()) {
            mainContent.favoriteLessons.toLessonItems(resourceProvider, minutes, kcal)
        } else {
            listOf(PlaceholderUiEntity())
        }
        listContent.add(FavoriteLessonsUiEntity(favoriteLessons))
        if (mainContent.popularLessons.isNotEmpty()) {
            listContent.add(
                PopularLessonsUiEntity(
                    mainContent.popularLessons.toLessonItems(resourceProvider, minutes, kcal)
                )
            )
        }
        listContent.addAll(
            toFavoriteGroups(mainContent.lessonsByTopics, minutes, minutesDivider, resourceProvider)
        )

        val lessonListContentState = state.copy(
            listContent = listContent,
            topics = topics,
            lessonsDurations = lessonsDurations,
            originalSortedLessonGroups = originalSortedLessonGroups
        )
        // The cache is filled from the new state before that state is assigned, so both hold the
        // same topics, durations, list and original groups.
        viewModel.cachedMainContent = BaseListContentViewModel.CachedMainContent(
            lessonListContentState.topics,
            lessonListContentState.lessonsDurations,
            lessonListContentState.listContent,
            lessonListContentState.originalSortedLessonGroups
        )
        // isInitialLoad is cleared right after this check, so the observers and the download
        // delegate are attached on the first content emission only, not on later refreshes.
        if (viewModel.isInitialLoad) {
            viewModel.observeFavoriteLessons()
            viewModel.observeMostRecentLesson()
            viewModel.observePurchaseCompletion()
            viewModel.videoDownloadDelegate.attach(
                viewModel.viewModelScope,
                LessonDownloadStateListenerRef(viewModel),
                LessonDownloadErrorRef(viewModel)
            )
        }
        viewModel.isInitialLoad = false
        viewModel.state = lessonListContentState
        viewModel.events += LessonListEvent.ScrollFilterContentTo(0, 0)
        viewModel.events += LessonListEvent.ScrollToTopEvent
    }
}
