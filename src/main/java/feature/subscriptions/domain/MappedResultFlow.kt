/*
 * Adapts the repository's purchase stream into a flow of plain purchase lists by unwrapping each
 * Either as it arrives. Collection is cold, so each collect call subscribes to the upstream again
 * through a new collector.
 */
package feature.subscriptions.domain

import app.error.ConflictException
import billing.BillingPurchase
import either.Either
import either.getOrThrow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedResultFlow(
    private val upstream: Flow<Either<Exception, List<BillingPurchase>>>,
    private val useCase: SubscriptionResultUseCase
) : Flow<List<BillingPurchase>> {

    override suspend fun collect(collector: FlowCollector<List<BillingPurchase>>) {
        upstream.collect(MappedResultCollector(collector, useCase))
    }

    private class MappedResultCollector(
        private val collector: FlowCollector<List<BillingPurchase>>,
        private val useCase: SubscriptionResultUseCase
    ) : FlowCollector<Either<Exception, List<BillingPurchase>>> {

        /**
         * Only a ConflictException goes through the use case's billing error handler, and a null
         * result emits an empty list. Any other exception thrown here propagates and ends
         * collection.
         */
        override suspend fun emit(value: Either<Exception, List<BillingPurchase>>) {
            val value1 = try {
                value.getOrThrow()
            } catch (e: ConflictException) {
                val error = useCase.billingErrorsHandler.handle(e)

                if (error != null) {
                    throw error
                } else {
                    emptyList()
                }
            }

            collector.emit(value1)
        }
    }
}
