package app.domain

import billing.BillingPurchase
import billing.BillingSkuDetails
import either.Either
import kotlinx.coroutines.flow.Flow
import time.Timestamp2
import tips.ThankfulPrice

interface UserSessionRepository {
    fun observeLoggedIn(): Flow<Boolean>
    fun observeCourses(): Flow<Either<Exception, List<BillingPurchase>>>
    suspend fun getThankfulPrice(): ThankfulPrice?
    fun getSessionStore(): Timestamp2?
    suspend fun querySubscriptionProducts(skuIds: List<String>): List<BillingSkuDetails>
    suspend fun queryInAppProducts(skuIds: List<String>): List<BillingSkuDetails>
    suspend fun getPurchases(): List<BillingPurchase>
    suspend fun setSubscriptionActive(active: Boolean)
    suspend fun validateSubscription(purchaseToken: String, productId: String)
    suspend fun acknowledgePurchase(purchaseToken: String)
    fun setCachedSubscription(subscription: Timestamp2?)

    /** Play's subscription products [skuIds], as the paywall asks for them. */
    suspend fun querySubscriptionSkuDetails(skuIds: List<String>) = querySubscriptionProducts(skuIds)

    /** Has the server validate a purchase, which gives the user paid access. */
    suspend fun validatePurchase(purchaseToken: String, productId: String) = validateSubscription(purchaseToken, productId)

    /** Announces paid access (or its loss) to the screens that show it. */
    suspend fun updateSubscriptionsState(active: Boolean) = setSubscriptionActive(active)
}
