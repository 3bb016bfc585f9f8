/*
 * Turns the billing client's setup callback into a resumed coroutine. A response code of 0 resumes
 * it with Unit, and any other code resumes it with a ValidationException. A lost service
 * connection clears the manager's client reference.
 */
package app.billing

import app.error.ValidationException
import kotlinx.coroutines.CancellableContinuation
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingClientStateListener

class BillingSetupListener(
    private val continuation: CancellableContinuation<Unit>,
    private val billingManager: AndroidBillingManager,
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            continuation.resumeWith(Result.success(Unit))
        } else {
            val code = billingResult.responseCode
            val message = billingResult.debugMessage
            continuation.resumeWith(Result.failure(ValidationException(code, message)))
        }
    }

    override fun onBillingServiceDisconnected() {
        // This does not resume the continuation. It only drops the manager's client, so later work
        // must create or connect a client again.
        billingManager.billingClient = null
    }

}
