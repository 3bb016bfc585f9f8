/*
 * Exposes the purchase-result stream from the repository's observeCourses, wrapped so that
 * conflicts go through the billing error handler. MappedResultFlow reads its public fields.
 */
package feature.subscriptions.domain

import app.domain.UserSessionRepository
import app.subscriptions.BillingErrorsHandler
import billing.BillingPurchase
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class SubscriptionResultUseCase(
    val subscriptionsRepository: UserSessionRepository,
    val billingErrorsHandler: BillingErrorsHandler
) : FlowUseCase<Unit, List<BillingPurchase>>() {

    override fun createFlow(params: Unit): Flow<List<BillingPurchase>> {
        return MappedResultFlow(subscriptionsRepository.observeCourses(), this)
    }
}
