/*
 * Builds the subscription list shown to the user by fetching store SKU details for the requested
 * ids and then copying discount and composition data onto them from the remote source. On a
 * timeout, the billing error handler decides between rethrowing an error and returning an empty
 * result.
 */
package feature.subscriptions.domain

import android.util.Log
import app.domain.UserSessionRepository
import app.error.TimeoutException2
import app.subscriptions.BillingErrorsHandler
import billing.BillingSkuDetails
import usecase.UiUseCase

class GetSubscriptionsUseCase(
    private val subscriptionsRepository: UserSessionRepository,
    private val remoteSource: SubscriptionsRemoteSource,
    private val billingErrorsHandler: BillingErrorsHandler
) : UiUseCase<GetSubscriptionsUseCase.Params, List<BillingSkuDetails>>() {

    data class Params(val skuIds: List<String>, val isPopup: Boolean = true)

    override suspend fun executeOnUi(params: Params): List<BillingSkuDetails> {
        try {
            val androidSubscriptions = subscriptionsRepository.querySubscriptionSkuDetails(params.skuIds)
            Log.d("GetSubscriptions", "androidSubscriptions = $androidSubscriptions")

            val allSubscriptions = remoteSource.fetchAllSubscriptions()

            val availableSubscriptions = remoteSource.fetchAvailableSubscriptions()

            // Popup callers, which is the default, match against every remote subscription. Other
            // callers match only against the subscriptions the remote source reports as available.
            val actualSubscriptions = if (params.isPopup) allSubscriptions else availableSubscriptions
            Log.d("GetSubscriptions", "availableSubscriptions = $actualSubscriptions")

            androidSubscriptions.filter { sku -> actualSubscriptions.any { sub -> sku.skuId == sub.skuId } }

            Log.d("GetSubscriptions", "2 androidSubscriptions = $androidSubscriptions")

            // The nested scan copies fields from each remote entry whose skuId matches. With n
            // SKUs and m entries it makes n×m comparisons, and a SKU matched by several entries
            // keeps the values of the last one.
            androidSubscriptions.forEach { sku ->
                actualSubscriptions.forEach { sub ->
                    if (sku.skuId == sub.skuId) {
                        sku.percent = sub.percent
                        sku.composition = sub.composition
                        sku.compositionTitle = sub.compositionTitle
                    }
                }
            }

            return androidSubscriptions
        } catch (e: TimeoutException2) {
            val error = billingErrorsHandler.handle(e)

            if (error != null) {
                throw error
            } else {
                return emptyList()
            }
        }
    }
}
