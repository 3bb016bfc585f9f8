/*
 * Fetches products for the fixed product id list and keeps the raw result on the view model. It
 * then publishes UI items, a terms header and a success fetch state in a single state update.
 */
package app.delivery

import fetch.FetchState
import app.subscriptions.ProductIds
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel
import feature.subscriptions.domain.GetSubscriptionsUseCase
import subscription.toSubscriptionUi

internal suspend fun loadAvailableSubscriptions(viewModel: SubscriptionsViewModel) {
    viewModel.getSubscriptionsUseCase(GetSubscriptionsUseCase.Params(ProductIds.PRODUCT_IDS)).fold(
        onSuccess = { subscriptions ->
            viewModel.products = subscriptions

            val subscriptionsUi = subscriptions.mapIndexed { index, sku ->
                sku.toSubscriptionUi(viewModel.resourceProvider).apply {
                    // Exactly the first item starts selected; for three products the flags are
                    // true, false, false.
                    isSelected = index == 0
                }
            }

            val renewText = subscriptionsUi.firstOrNull()?.renewText

            val termsMsg =
                viewModel.resourceProvider.getString(R.string.subscriptions_terms_text, renewText ?: "")
            viewModel.setState {
                // With no products, renewText is null, so the header is formatted with an empty
                // string and the items list is empty.
                copy(
                    subscriptionHeaderText = termsMsg,
                    fetchContentState = FetchState.Success(Unit),
                    subscriptionsItemsList = subscriptionsUi
                )
            }
        },
        onFailure = viewModel::onError
    )
}
