package app.error

import android.app.Activity
import billing.BillingPurchase
import billing.BillingSkuDetails
import billing.SkuType
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    suspend fun requestPasswordReset(email: String)
    suspend fun signOut()
    suspend fun syncAccount()
    suspend fun getSkuDetails(skuIds: List<String>, skuType: SkuType): List<BillingSkuDetails>
    suspend fun restorePurchases()
    fun observePurchases(): Flow<Result<List<BillingPurchase>>>
    fun launchPurchase(activity: Activity, skuDetails: BillingSkuDetails)
}
