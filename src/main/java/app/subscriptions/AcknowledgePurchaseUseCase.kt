/*
 * Acknowledges the purchase named by the string parameter through the session repository, and
 * sends auth failures to the billing error handler.
 */
package app.subscriptions

import app.domain.UserSessionRepository
import app.error.AuthException
import usecase.UseCase

class AcknowledgePurchaseUseCase(
    private val subscriptionsRepository: UserSessionRepository,
    private val billingErrorsHandler: BillingErrorsHandler
) : UseCase<String, Unit>() {
    override suspend fun execute(params: String) {
        try {
            subscriptionsRepository.acknowledgePurchase(params)
        } catch (e: AuthException) {
            // If the handler returns an exception, it is thrown. If it returns null, the failure
            // is swallowed and the call completes normally.
            billingErrorsHandler.handle(e)?.let { throw it }
        }
    }
}
