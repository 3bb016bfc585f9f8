/*
 * Sends a purchase analytics event built from the purchases, a user id and the selected product
 * title. The user comes from memory storage when cached; otherwise
 * handleUpdatedSubscriptionsUserAsync loads the profile first, and a failure there goes to onError
 * with no event sent.
 */
package app.delivery

import billing.BillingPurchase
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import galvenor.GalvenorMapper

internal suspend fun handleUpdatedSubscriptionsLaunch(
    scope: CoroutineScope,
    viewModel: SubscriptionsViewModel,
    subscriptions: List<BillingPurchase>
) {
    // Without a cached user the profile is loaded first
    viewModel.appMemoryStorage.getCurrentUser()?.let { user ->
        viewModel.galvenorService.sendEvent(
            GalvenorMapper.map(
                subscriptions = subscriptions,
                userId = user.id,
                productTitle = viewModel.selectedProductTitle
            )
        )
    } ?: scope.async {
        // Calling async and then await suspends here until the profile fetch and the event finish,
        // so the caller's coroutine ends only after them.
        handleUpdatedSubscriptionsUserAsync(viewModel, subscriptions)
    }.await()
}

internal suspend fun handleUpdatedSubscriptionsUserAsync(
    viewModel: SubscriptionsViewModel,
    subscriptions: List<BillingPurchase>
) {
    viewModel.getUserProfileUseCase(Unit).fold(
        onSuccess = { user ->
            viewModel.galvenorService.sendEvent(
                GalvenorMapper.map(
                    subscriptions = subscriptions,
                    userId = user.id,
                    productTitle = viewModel.selectedProductTitle
                )
            )
        },
        onFailure = viewModel::onError
    )
}
