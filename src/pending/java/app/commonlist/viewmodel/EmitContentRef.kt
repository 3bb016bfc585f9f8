package app.commonlist.viewmodel

import androidx.lifecycle.viewModelScope
import app.main.uientity.FavoriteLessonsUiEntity
import app.main.uientity.FilterDurationInfiniteUiEntity
import app.main.uientity.LessonsUiMapper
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
        viewModel.events.send(LessonListEvent.RefreshEvent)
        val state = viewModel.getState2()
        val topics = mainContent.topics.map { LessonsUiMapper.toTopicUiEntity(it) }
        val lessonsDurations = mainContent.lessonsDurations.map { duration ->
            if (duration == Int.MAX_VALUE) {
                FilterDurationInfiniteUiEntity().apply { isSelected = true }
            } else {
                FilterChipUiEntity(
                    duration,
                    viewModel.resourceProvider.getString2(R.string.minutes_formatted, duration),
                    false
                )
            }
        }

        val groupsResourceProvider = viewModel.resourceProvider
        val originalSortedLessonGroups = LessonsUiMapper.toFavoriteGroups(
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
        val favoriteLessons = if (mainContent.favoriteLessons.isNotEmpty()) {
            LessonsUiMapper.toLessonItems(mainContent.favoriteLessons, resourceProvider, minutes, kcal)
        } else {
            listOf(PlaceholderUiEntity())
        }
        listContent.add(FavoriteLessonsUiEntity(favoriteLessons))
        if (mainContent.popularLessons.isNotEmpty()) {
            listContent.add(
                PopularLessonsUiEntity(
                    LessonsUiMapper.toLessonItems(mainContent.popularLessons, resourceProvider, minutes, kcal)
                )
            )
        }
        listContent.addAll(
            LessonsUiMapper.toFavoriteGroups(mainContent.lessonsByTopics, minutes, minutesDivider, resourceProvider)
        )

        val lessonListContentState = state.copy(
            listContent = listContent,
            topics = topics,
            lessonsDurations = lessonsDurations,
            originalSortedLessonGroups = originalSortedLessonGroups
        )
        viewModel.cachedMainContent = BaseListContentViewModel.CachedMainContent(
            lessonListContentState.topics,
            lessonListContentState.lessonsDurations,
            lessonListContentState.listContent,
            lessonListContentState.originalSortedLessonGroups
        )
        if (viewModel.isFirstLoad) {
            viewModel.observeFavoriteLessons()
            viewModel.observeMostRecentLesson()
            viewModel.observePurchaseCompletion()
            viewModel.videoDownloadDelegate.subscribe(
                viewModel.viewModelScope,
                LessonDownloadStateListenerRef(viewModel),
                LessonDownloadErrorRef(viewModel)
            )
        }
        viewModel.isFirstLoad = false
        viewModel.setState(lessonListContentState)
        viewModel.events.send(LessonListEvent.ScrollFilterContentTo(0, 0))
        viewModel.events.send(LessonListEvent.ScrollToTopEvent)
    }
}
