/*
 * Wraps the billing products flow so that collectors receive Either values instead of Result
 * values. The flow is cold: every collect subscribes to upstream afresh.
 */
package app.preferences

import billing.BillingPurchase
import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionsMappedFlow(private val upstream: Flow<Result<List<BillingPurchase>?>>, private val subscriptionsRepositoryImpl: SubscriptionsRepositoryImpl): Flow<Either<Exception, List<BillingPurchase>>> {
    override suspend fun collect(collector: FlowCollector<Either<Exception, List<BillingPurchase>>>) {
        upstream.collect(SubscriptionsMappedCollector(collector, subscriptionsRepositoryImpl))
    }
}
