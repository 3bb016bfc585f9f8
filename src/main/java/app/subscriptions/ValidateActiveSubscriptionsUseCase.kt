package app.subscriptions

import app.domain.UserSessionRepository
import billing.BillingPurchase
import usecase.UseCase

/**
 * Stores the purchase token and sku id of the given purchase.
 */
class ValidateActiveSubscriptionsUseCase constructor(
    private val subscriptionsRepository: UserSessionRepository
) : UseCase<BillingPurchase, Unit>() {

    override suspend fun execute(params: BillingPurchase) {
        subscriptionsRepository.validateSubscription(
            params.purchaseToken,
            params.skuId
        )
    }
}
