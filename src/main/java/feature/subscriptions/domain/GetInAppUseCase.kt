/*
 * Loads in-app product details for the given SKU ids from the session repository. On a timeout,
 * the billing error handler decides between rethrowing an error and returning an empty list.
 */
package feature.subscriptions.domain

import app.domain.UserSessionRepository
import app.error.TimeoutException2
import app.subscriptions.BillingErrorsHandler
import billing.BillingSkuDetails
import usecase.UiUseCase

class GetInAppUseCase(
    private val subscriptionsRepository: UserSessionRepository,
    private val billingErrorsHandler: BillingErrorsHandler
) : UiUseCase<GetInAppUseCase.Params, List<BillingSkuDetails>>() {

    data class Params(val skuIds: List<String>)

    override suspend fun executeOnUi(params: Params): List<BillingSkuDetails> {
        try {
            return subscriptionsRepository.queryInAppSkuDetails(params.skuIds)
        } catch (e: TimeoutException2) {
            val error = billingErrorsHandler.handle(e)

            // A null from the handler swallows the timeout, so callers see no products instead of
            // a failure.
            if (error != null) {
                throw error
            } else {
                return emptyList()
            }
        }
    }
}
