/*
 * Converts each upstream Result into an Either before passing it to the downstream collector. A
 * success unwraps to Right with its purchase list, while a thrown exception becomes Left.
 */
package app.preferences

import billing.BillingPurchase
import either.Either
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

class SubscriptionsMappedCollector<T>(private val downstream: FlowCollector<Either<Exception, List<BillingPurchase>>>, subscriptionsRepositoryImpl: SubscriptionsRepositoryImpl): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Failed results become the exception side; cancellation is passed on
        val mapped: Either<Exception, List<BillingPurchase>> = try {
            // The cast is unchecked; a value that is not a Result throws here and also lands in
            // Left.
            Either.Right((value as Result<List<BillingPurchase>>).getOrThrow())
        } catch (exception: Exception) {
            // Rethrown so that coroutine cancellation still stops collection instead of being
            // emitted as an ordinary error.
            if (exception is CancellationException) throw exception
            Either.Left(exception)
        }
        downstream.emit(mapped)
    }
}
