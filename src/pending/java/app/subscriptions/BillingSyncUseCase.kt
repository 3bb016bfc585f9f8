package app.subscriptions

import app.error.AppException
import either.getOrThrow
import usecase.SafeUseCase

/**
 * Connects billing, runs the subscription check and always disconnects billing afterwards.
 */
internal class BillingSyncUseCase constructor(
    private val serverUseCase: CheckBillingSubscriptionUseCase,
    private val purchaseUseCase: ConnectBillingUseCase,
    private val acknowledgeUseCase: DisconnectBillingUseCase,
    private val billingErrorsHandler: BillingErrorsHandler
) : SafeUseCase<Unit, Boolean>() {

    override suspend fun execute(params: Unit): Boolean {
        return try {
            purchaseUseCase.invoke(Unit).getOrThrow()

            try {

                val subscribed = serverUseCase.invoke(Unit).getOrThrow()
                return subscribed

            } finally {
                acknowledgeUseCase.invoke(Unit).getOrThrow()
            }

        } catch (e: AppException) {
            // the handler may map the error to one that has to be rethrown
            billingErrorsHandler.handle(e)?.let { throw it }
            false
        }
    }
}
