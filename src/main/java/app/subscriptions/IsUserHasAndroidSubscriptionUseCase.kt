/*
 * Reports whether the user holds an acknowledged purchase of a known subscription product, and
 * updates the repository's cached subscription to match. The cache is cleared when no such
 * purchase is found, and set to expire one month ahead when one is.
 */
package app.subscriptions

import app.domain.UserSessionRepository
import app.error.AppException
import usecase.UseCase

class IsUserHasAndroidSubscriptionUseCase(
    private val subscriptionsRepository: UserSessionRepository,
    private val billingErrorsHandler: BillingErrorsHandler
) : UseCase<Unit, Boolean>() {
    override suspend fun execute(params: Unit): Boolean = try {
        val allSkuDetails = subscriptionsRepository.querySubscriptionProducts(ProductIds.PRODUCT_IDS)
        // Keeps purchases whose skuId matches a queried product and that are acknowledged, so
        // every remaining entry is acknowledged.
        val mySubscriptions = subscriptionsRepository.getPurchases().filter { purchase ->
            allSkuDetails.any { it.skuId == purchase.skuId && purchase.isAcknowledged }
        }

        when {
            mySubscriptions.isEmpty() -> {
                subscriptionsRepository.setCachedSubscription(null)
                false
            }
            else -> mySubscriptions.any { it.isAcknowledged }.also { hasAcknowledged ->
                if (hasAcknowledged) {
                    // expiry is set to one month from now
                    val now = org.joda.time.DateTime(org.joda.time.DateTimeZone.UTC)
                    // Joda adds calendar months and clamps the day, so a 31st lands on the last
                    // day of a shorter month.
                    val expiryMillis = now.plusMonths(1).millis
                    subscriptionsRepository.setCachedSubscription(
                        time.Timestamp2(expiryMillis, time.Zone.UTC)
                    )
                }
            }
        }
    } catch (e: AppException) {
        // Failures from the product query, the purchase load or either cache write all land here.
        // A null mapping returns false.
        billingErrorsHandler.handle(e)?.let { throw it }
        false
    }
}
