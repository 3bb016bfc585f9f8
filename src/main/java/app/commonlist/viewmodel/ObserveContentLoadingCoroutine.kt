/*
 * Passes a successful fetch state to a new ContentStateHandler for the view model; a failed result
 * reaches no handler here.
 */
package app.commonlist.viewmodel

import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel
import either.Either
import either.onSuccess
import fetch.FetchState

internal fun observeContentLoading(
    resultFlow: Either<Exception, FetchState<Unit>>,
    viewModel: BaseListContentViewModel
) {
    resultFlow.onSuccess(ContentStateHandler(viewModel))
}
