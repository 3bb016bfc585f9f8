/*
 * Handles an error by collecting the selected-filter flow for the view model's lesson type, so
 * that later filter states are passed to observeFiltersState.
 */
package app.commonlist.viewmodel

import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ErrorStateHandler(
    private val viewModel: BaseListContentViewModel
) : (Throwable?) -> Unit {

    override fun invoke(err: Throwable?) {
        // drop(1) discards the flow's first emission, so only the emissions after it reach
        // observeFiltersState.
        val flow = viewModel.getSelectedFilterFlowUseCase(viewModel.lessonsType).drop(1)
        val coroutine: suspend (either.Either<Exception, app.main.domain.FiltersState>) -> Unit = { observeFiltersState(it, viewModel) }
        val flowManager = flow.onEach(coroutine)
        // The collection is launched in the view model's coroutine scope, and its Job is kept in
        // pendingJob.
        viewModel.pendingJob = flowManager.launchIn(viewModel.coroutineScope)
    }
}
