package app.billing

import app.error.ValidationException
import app.coroutines.internal.k_2
import com.android.billingclient.api.BillingResult
import i4.h_2

class BillingSetupListener(
    private val continuation: k_2<Unit>,
    private val billingManager: AndroidBillingManager,
) : h_2 {

    override fun a(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            continuation.resumeWith(Result.success(Unit))
        } else {
            val code = billingResult.responseCode
            val message = billingResult.debugMessage
            continuation.resumeWith(Result.failure(ValidationException(code, message)))
        }
    }

    override fun b() {
        billingManager.billingClient = null
    }

}
