/*
 * Processes updated purchases and, on success, clears the loading flag. When the payment is for
 * this user, it launches analytics on the IO dispatcher and, in parallel, picks navigation by plan
 * code. Failures go to onError.
 */
package app.delivery

import androidx.lifecycle.viewModelScope
import billing.BillingPurchase
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun handleUpdatedSubscriptions(
    viewModel: SubscriptionsViewModel,
    subscriptions: List<BillingPurchase>
) {
    viewModel.processUpdatedPurchaseUseCase(subscriptions).fold(
        onSuccess = { isPaymentForUser ->
            viewModel.setState { copy(isPurchaseLoading = false) }

            if (isPaymentForUser) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    handleUpdatedSubscriptionsLaunch(this, viewModel, subscriptions)
                }
                // Only "triple" and "gift" navigate; a null plan or any other code leaves the user
                // on this screen.
                when (viewModel.planTypeLiveData.value?.code) {
                    "triple" -> viewModel.viewModelScope.launch { exitCoroutine(viewModel) }
                    "gift" -> {
                        // An exact product id match goes to the delivery flow; any other gift
                        // product exits like triple.
                        if (viewModel.giftProductId == "android.annual.gift") {
                            viewModel.viewModelScope.launch { viewModel.navigateToDeliveryFlowCoroutine() }
                        } else {
                            viewModel.viewModelScope.launch { exitCoroutine(viewModel) }
                        }
                    }
                }
            }
        },
        onFailure = viewModel::onError
    )
}
