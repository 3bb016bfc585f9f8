/*
 * Wraps billing: connecting and disconnecting, loading product details for SKU ids, querying and
 * acknowledging purchases, and launching a purchase from an Activity. productsFlow delivers
 * purchases as a Result whose success value may be null.
 */
package app.error

import android.app.Activity
import billing.BillingPurchase
import billing.BillingSkuDetails
import billing.SkuType
import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    suspend fun connectBilling()
    suspend fun disconnectBilling()
    suspend fun acknowledgePurchase(purchaseToken: String)
    suspend fun loadAvailableProductsList(skuList: List<String>, skuType: SkuType): List<BillingSkuDetails>
    suspend fun querySubscriptions(): List<BillingPurchase>
    val productsFlow: Flow<Result<List<BillingPurchase>?>>
    fun launchBillingFlow(activity: Activity, billingSkuDetails: BillingSkuDetails)
}
