/*
 * Reacts to each fetch state of the list content. While loading, it fills the view model's state
 * with placeholder rows. On success, or on an error that is an EmptyIOException, it starts
 * loadLessonsList in the view model scope.
 */
package app.commonlist.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.main.uientity.FavoriteLessonsUiEntity
import app.main.uientity.FilterToggleUiEntity
import app.main.uientity.PopularLessonsUiEntity
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel
import errors.EmptyIOException
import fetch.FetchState
import kotlinx.coroutines.launch
import ui.items.AdapterItem
import ui.items.PlaceholderItem
import ui.items.SelectAllItem as TopicPlaceholderItem

internal class ContentStateHandler(
    private val viewModel: BaseListContentViewModel
) : (FetchState<Unit>) -> Unit {
    override fun invoke(contentState: FetchState<Unit>) {
        if (contentState is FetchState.Loading) {
            Log.e("active", "startContentLoading ${viewModel.javaClass.name}")

            // Eleven placeholder topics and eleven placeholder duration toggles are added in one
            // loop, so both filter rows have the same count while loading.
            val weeksFilterItems = ArrayList<TopicPlaceholderItem>()
            val lessonsDurationsItems = ArrayList<FilterToggleUiEntity>()
            repeat(11) {
                weeksFilterItems.add(TopicPlaceholderItem())
                lessonsDurationsItems.add(FilterToggleUiEntity())
            }

            // The loading list is one favorites block and one popular block, each holding a single
            // placeholder, followed by seven bare placeholders: nine items in all.
            val listContent = ArrayList<AdapterItem>()
            listContent.add(FavoriteLessonsUiEntity(listOf(PlaceholderItem())))
            listContent.add(PopularLessonsUiEntity(listOf(PlaceholderItem())))
            repeat(7) {
                listContent.add(PlaceholderItem())
            }
            viewModel.state = (
                viewModel.state.copy(
                    listContent = listContent,
                    topics = weeksFilterItems,
                    lessonsDurations = lessonsDurationsItems
                )
            )
        } else if (contentState is FetchState.Success) {
            viewModel.viewModelScope.launch {
                loadLessonsList(viewModel)
            }
        } else if (contentState is FetchState.Error) {
            viewModel.handleError(contentState.error)
            // An empty-content error is reported and then still goes on to load the lessons; any
            // other error only reaches handleError.
            if (contentState.error is EmptyIOException) {
                viewModel.viewModelScope.launch {
                    loadLessonsList(viewModel)
                }
            }
        }
    }
}
