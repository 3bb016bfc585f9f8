/*
 * Combines a network API, a billing manager and session storage behind UserSessionRepository.
 * Validation results and the active flag are written to storage, and observers read them back as
 * flows. Product and purchase queries go straight to the billing manager, choosing the SKU type
 * per method. Purchase updates from the billing manager reach callers through a mapping flow that
 * turns failures into Either.Left.
 */
package app.preferences

import app.domain.SessionStorage
import app.domain.UserSessionRepository
import app.error.AuthRepository
import billing.BillingPurchase
import billing.BillingSkuDetails
import billing.SkuType
import com.welmetor.yogaclub.data.network.api.SubscriptionsApi
import com.welmetor.yogaclub.data.network.request.SubscriptionValidationRequest
import either.Either
import kotlinx.coroutines.flow.Flow
import time.Timestamp2
import tips.ThankfulPrice

class SubscriptionsRepositoryImpl(private val subscriptionsApi: SubscriptionsApi,
                                  private val billingManager: AuthRepository,
                                  private val subscriptionsStorage: SessionStorage
) : UserSessionRepository {

    /**
     * Built once at construction; since it is cold, each collector of observeCourses starts its
     * own upstream collection.
     */
    private val mappedProducts = SubscriptionsMappedFlow(billingManager.productsFlow, this)

    private val subscriptionActive: Flow<Boolean> = subscriptionsStorage.observeSessionActive()

    override suspend fun getThankfulPrice(): ThankfulPrice? {
        // Any Exception from the API gives null, so callers cannot tell a failure apart from
        // having no price.
        return try {
            subscriptionsApi.getThankfulPrice()
        } catch (exception: Exception) {
            null
        }
    }

    override suspend fun validateSubscription(purchaseToken: String, productId: String) {
        // Only the timestamp of the validated subscription is kept.
        val subscription = try {
            subscriptionsApi.validateSubscription(
                SubscriptionValidationRequest(
                    product_id = productId,
                    purchase_token = purchaseToken
                )
            ).toDomain().timestamp
        } catch (exception: Throwable) {
            // Clearing the cache first means a failed validation never leaves an earlier
            // subscription cached; the error still reaches the caller.
            subscriptionsStorage.setSessionStore(null)
            throw exception
        }
        subscriptionsStorage.setSessionStore(subscription)
    }

    override suspend fun acknowledgePurchase(purchaseToken: String) {
        billingManager.acknowledgePurchase(purchaseToken = purchaseToken)
    }

    /**
     * Reports the stored session-active flag, which setSubscriptionActive writes.
     */
    override fun observeLoggedIn(): Flow<Boolean> {
        return subscriptionActive
    }

    override fun getSessionStore(): Timestamp2? {
        return subscriptionsStorage.getSessionStore()
    }

    override fun setCachedSubscription(subscription: Timestamp2?) {
        subscriptionsStorage.setSessionStore(subscription)
    }

    override suspend fun queryInAppProducts(skuIds: List<String>): List<BillingSkuDetails> {
        return billingManager.loadAvailableProductsList(skuIds, SkuType.INAPP)
    }

    override fun observeCourses(): Flow<Either<Exception, List<BillingPurchase>>> {
        return mappedProducts
    }

    override suspend fun querySubscriptionProducts(skuIds: List<String>): List<BillingSkuDetails> {
        return billingManager.loadAvailableProductsList(skuIds, SkuType.SUBSCRIPTION)
    }

    override suspend fun setSubscriptionActive(active: Boolean) {
        subscriptionsStorage.setSessionActive(active)
    }

    override suspend fun getPurchases(): List<BillingPurchase> {
        return billingManager.querySubscriptions()
    }

}
