/*
 * Loads the filter delegate's initial data first, then runs the availability user story and passes
 * its result to the success or error handler.
 */
package app.commonlist.viewmodel

import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel

internal suspend fun loadLessonsList(viewModel: BaseListContentViewModel) {
    viewModel.filterStateDelegate.loadInitialData(viewModel.lessonsType)
    viewModel.isSyviRixAvailableUserStory.invoke(Unit)
        .fold(
            LoadLessonsSuccessHandler(viewModel),
            LoadLessonsErrorHandler(viewModel)
        )
}
