/*
 * Acknowledges and validates purchases that are bought but not yet acknowledged, and records the
 * validation outcome in the session repository. The pending flag is computed before any
 * acknowledgment, so it reflects the list as it was received.
 */
package feature.subscriptions.domain

import app.domain.UserSessionRepository
import app.error.AuthException
import app.subscriptions.BillingErrorsHandler
import billing.BillingPurchase
import billing.BillingPurchaseState
import com.welmetor.yogaclub.R
import errors.MessageCauseException
import resources.ResourceProvider
import usecase.UseCase

class ProcessUpdatedPurchaseUseCase(
    private val subscriptionsRepository: UserSessionRepository,
    private val billingErrorsHandler: BillingErrorsHandler,
    private val errorMessageResolver: ResourceProvider
) : UseCase<List<BillingPurchase>, Boolean>() {

    override suspend fun executeOnBackground(purchases: List<BillingPurchase>): Boolean {
        val isOrderPending = purchases.any { it.purchaseState == BillingPurchaseState.PURCHASED && !it.isAcknowledged }

        purchases.forEach {
            if (it.purchaseState == BillingPurchaseState.PURCHASED && !it.isAcknowledged) {
                // An auth failure during acknowledgment is rethrown only if the error handler
                // returns an error. Otherwise validation still goes ahead for this purchase.
                try {
                    subscriptionsRepository.acknowledgePurchase(it.purchaseToken)
                } catch (e: AuthException) {
                    val error = billingErrorsHandler.handle(e)

                    if (error != null) {
                        throw error
                    }
                }

                try {
                    subscriptionsRepository.validatePurchase(it.purchaseToken, it.skuId)
                    subscriptionsRepository.updateSubscriptionsState(true)
                } catch (e: Exception) {
                    subscriptionsRepository.updateSubscriptionsState(false)
                    throw MessageCauseException(errorMessageResolver.getString(R.string.error_subscription_validation), cause = null)
                }
            }
        }

        return isOrderPending
    }
}
