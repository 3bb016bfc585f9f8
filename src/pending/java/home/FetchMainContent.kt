/*
 * After the user-story content fetch succeeds, starts collecting deep links and sends an
 * OpenDeepLink event for each link emitted; fetch failures go to onError.
 */
package home

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun fetchMainContent(viewModel: HomeViewModel) {
    viewModel.fetchContentUserStory(Unit).fold({
        // launchIn returns at once, so collection outlives this call until the view model scope is
        // cancelled.
        viewModel.getDeepLinkUseCase(Unit).onEach { deepLink -> viewModel. sendEvent(OpenDeepLink(deepLink)) }.launchIn(viewModel.viewModelScope)
    }, viewModel::onError)
}
