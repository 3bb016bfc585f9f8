/*
 * Connects billing and, only on success, loads the available products in a new coroutine of the
 * view model's scope; a connection failure is thrown instead of handled.
 */
package app.delivery

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel
import kotlinx.coroutines.launch

internal suspend fun connectBillingClient(viewModel: SubscriptionsViewModel) {
    viewModel.connectBillingUseCase(Unit).fold(
        onSuccess = {
            viewModel.viewModelScope.launch {
                loadAvailableSubscriptions(viewModel)
            }
        },
        // A failed billing connection is not recoverable here
        onFailure = ::error
    )
}
