/*
 * Loads the user's purchases from the session repository. A ServerException goes to the billing
 * error handler instead of reaching the caller directly.
 */
package app.subscriptions

import app.domain.UserSessionRepository
import app.error.ServerException
import billing.BillingPurchase
import usecase.UseCase

class GetPurchasedSubscriptionsUseCase(
    private val subscriptionsRepository: UserSessionRepository,
    private val billingErrorsHandler: BillingErrorsHandler
) : UseCase<Unit, List<BillingPurchase>>() {
    override suspend fun execute(params: Unit): List<BillingPurchase> = try {
        subscriptionsRepository.getPurchases()
    } catch (e: ServerException) {
        billingErrorsHandler.handle(e)?.let { throw it }
        // Reached only when the handler returns null, so a server failure appears as no purchases.
        emptyList()
    }
}
