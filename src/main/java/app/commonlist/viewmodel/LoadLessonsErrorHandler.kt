/*
 * Handles a failed availability check by clearing contentLoaded, reporting the error and then
 * still loading content for the current lessons type.
 */
package app.commonlist.viewmodel

import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel

internal class LoadLessonsErrorHandler(
    private val viewModel: BaseListContentViewModel
) : (Exception) -> Unit {
    override fun invoke(throwable: Exception) {
        viewModel.contentLoaded = false
        viewModel.handleError(throwable)
        viewModel.loadContent(viewModel.lessonsType)
    }
}
