/*
 * Disconnects billing by delegating to the repository, with no input and no result.
 */
package app.subscriptions

import app.error.AuthRepository
import usecase.UiUseCase

class DisconnectBillingUseCase(
    private val billingManager: AuthRepository
) : UiUseCase<Unit, Unit>() {
    override suspend fun execute(params: Unit) {
        billingManager.disconnectBilling()
    }
}
