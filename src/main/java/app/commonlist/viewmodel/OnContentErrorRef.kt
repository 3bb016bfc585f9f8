/*
 * Forwards a main content load failure to the view model's handleError, with no retry or state
 * change here.
 */
package app.commonlist.viewmodel

import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel

internal class OnContentErrorRef(
    private val viewModel: BaseListContentViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.handleError(throwable)
    }
}
