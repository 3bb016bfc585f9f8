/*
 * Turns each purchases update from the Play billing client into a Result and emits it on the
 * billing manager's products flow.
 */
package app.billing

import app.error.ConflictException
import billing.BillingMapper.toBillingPurchase
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/** Passes the results of purchase flows on to the billing manager's products flow. */
class BillingListener(
    private val billingManager: AndroidBillingManager,
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // An OK response with a null purchase list still succeeds, with an empty list. Any other
        // response code becomes a ConflictException that carries the code and the debug message.
        val result = if (billingResult.responseCode == OK) {
            Result.success(purchases.orEmpty().map { it.toBillingPurchase() })
        } else {
            Result.failure(ConflictException(billingResult.responseCode, billingResult.debugMessage))
        }
        billingManager._productsFlow.tryEmit(result)
    }
}
