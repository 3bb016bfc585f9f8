package app.domain

import billing.BillingPurchase
import billing.BillingSkuDetails
import either.Either
import kotlinx.coroutines.flow.Flow
import mr.n_2
import tips.ThankfulPrice

interface UserSessionRepository {
    val loggedIn: Flow<Boolean>
    val courses: Flow<Either<Exception, List<BillingPurchase>>>
    suspend fun getThankfulPrice(): ThankfulPrice
    val sessionStore: n_2
    suspend fun fetchSkuDetails(skuIds: List<String>): List<BillingSkuDetails>
    suspend fun loadSkuDetails(skuIds: List<String>): List<BillingSkuDetails>
    suspend fun loadPurchases(): List<BillingPurchase>
    suspend fun setLoggedIn(value: Boolean)
    suspend fun setAccessToken(value: String)
    suspend fun setCredentials(email: String, userName: String)
    fun setSessionStore(sessionStoreTimestamp: n_2)
}
