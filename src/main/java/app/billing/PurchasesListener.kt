/*
 * Bridges a purchases query callback into a suspended coroutine. On response code 0 it resumes
 * with the mapped purchases, and on any other code it resumes with a ServerException.
 */
package app.billing

import app.error.ServerException
import billing.BillingPurchase
import billing.BillingMapper.toBillingPurchase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlin.coroutines.Continuation

class PurchasesListener(
    private val continuation: Continuation<List<BillingPurchase>>,
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        if (billingResult.responseCode == 0) {
            // Each Purchase is mapped in order, so an empty list yields an empty success rather
            // than a failure.
            val billingPurchases = purchases.map { it.toBillingPurchase() }
            continuation.resumeWith(Result.success(billingPurchases))
        } else {
            val code = billingResult.responseCode
            val message = billingResult.debugMessage
            // The failure keeps the billing response code and debug message so callers can tell
            // errors apart.
            continuation.resumeWith(Result.failure(ServerException(code, message)))
        }
    }

}
