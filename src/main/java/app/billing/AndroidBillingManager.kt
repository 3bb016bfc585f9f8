/*
 * Wraps a lazily built Google Play BillingClient in suspend functions for connecting,
 * disconnecting, querying subscription purchases, loading product details and acknowledging
 * purchases, plus a plain call that opens the purchase screen. A Mutex makes the suspend
 * operations run one at a time, while getBillingClient builds the client on first use and caches
 * it. disconnectBilling clears that cache, so the next call builds a new client. Purchase results
 * are published through productsFlow, and the client's listener is given this manager.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import app.error.AppException
import app.error.AuthRepository
import app.error.BillingFlowException
import app.error.TimeoutException2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import billing.BillingPurchase
import billing.BillingSkuDetails
import billing.BillingMapper
import billing.SkuType

class AndroidBillingManager(
    private val context: Context
) : AuthRepository {

    /**
     * Volatile because it is read and written outside the mutex, from getBillingClient and
     * launchBillingFlow; null means not built yet or disconnected.
     */
    @Volatile
    internal var billingClient: BillingClient? = null
    /**
     * Mutex is not reentrant, so a method that holds it must not call another locked method of
     * this class.
     */
    private val mutex = Mutex()

    /**
     * 구매 결과 flow
     */
    internal val _productsFlow = MutableSharedFlow<Result<List<BillingPurchase>?>>(
        replay = 0, // 새 subscriber에게 다시 보내줄 값의 수, default는 0
        extraBufferCapacity = 1, // 기존의 값을 덮어 씌우면서 저장할 버퍼 수 지정
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Read-only view of _productsFlow for callers.
     */
    override val productsFlow: Flow<Result<List<BillingPurchase>?>>
        get() = _productsFlow


    /**
     * ServiceConnection 다 된이후 onResult 검사
     */
    override suspend fun connectBilling(): Unit = mutex.withLock {
        // If the client is ready, this resumes at once; otherwise the continuation goes to
        // BillingSetupListener. The lock stays held until it is resumed, so other calls wait for
        // setup.
        suspendCancellableCoroutine { continuation ->
            if (getBillingClient().isReady) {
                continuation.resume(Unit)
            } else {
                getBillingClient().startConnection(BillingSetupListener(continuation, this))
            }
        }
    }

    /**
     * ServiceDisconnect, endConnection
     */
    override suspend fun disconnectBilling(): Unit = mutex.withLock {
        getBillingClient().endConnection()
        // Clearing the field makes the next getBillingClient call build a new client.
        billingClient = null
    }

    /**
     * queryPurchasesAsync 로 구독 구매 내역 조회
     */
    override suspend fun querySubscriptions(
    ): List<BillingPurchase> = mutex.withLock {
        // suspendCoroutine cannot be cancelled, so the lock is held until PurchasesListener
        // resumes the continuation.
        suspendCoroutine { continuation ->
            val queryPurchaseParams =
                QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build()

            getBillingClient().queryPurchasesAsync(
                queryPurchaseParams,
                PurchasesListener(continuation)
            )
        }

    }

    override suspend fun loadAvailableProductsList(
        skuList: List<String>,
        skuType: SkuType
    ): List<BillingSkuDetails> = mutex.withLock {
        val productList = ArrayList(skuList)

        // This local shadows the parameter; a null value throws before any query is made.
        val skuType = skuType.value ?: throw IllegalArgumentException("SKU type must be set")

        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setType(skuType)
            .setSkusList(productList)
            .build()
        val skuDetailsResult = getBillingClient().querySkuDetails(skuDetailsParams)
        val billingResult = skuDetailsResult.billingResult

        // An OK response with a null or empty list also takes the else branch. For example, if
        // none of the ids are found, TimeoutException2 is thrown carrying code OK.
        if (billingResult.responseCode == OK && skuDetailsResult.skuDetailsList.isNullOrEmpty()
                .not()
        ) {
            val items = skuDetailsResult.skuDetailsList ?: emptyList()
            return items.map {
                // SUBS details are mapped with toBillingSkuDetails; every other type uses
                // toBillingSkuDetailsFixed.
                if (skuType == BillingClient.SkuType.SUBS)
                    with(BillingMapper) { it.toBillingSkuDetails() }
                else
                    with(BillingMapper) { it.toBillingSkuDetailsFixed() }
            }
        } else {
            throw TimeoutException2(
                billingResult.responseCode,
                billingResult.debugMessage
            )
        }
    }

    override suspend fun acknowledgePurchase(purchaseToken: String): Unit = mutex.withLock {
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken)
            .build()
        val ackPurchaseResult = getBillingClient().acknowledgePurchase(acknowledgePurchaseParams)
        // Any response code other than OK is rethrown as AppException with the code and debug
        // message.
        if (ackPurchaseResult.responseCode != OK) {
            throw AppException(
                ackPurchaseResult.responseCode,
                ackPurchaseResult.debugMessage
            )
        }
    }

    /**
     * Not suspend and not under the mutex, so it can run while a locked operation is in progress.
     * SkuDetails is rebuilt from the stored originalJson.
     */
    override fun launchBillingFlow(activity: Activity, billingSkuDetails: BillingSkuDetails) {
        Log.d("googlepurchase", "purchase")

        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(SkuDetails(billingSkuDetails.originalJson)).build()
        val result =
            getBillingClient().launchBillingFlow(activity, flowParams)
        if (result.responseCode != OK) {
            Log.d("googlepurchase", "purchase result.responseCode = ${result.responseCode}")
            throw BillingFlowException(
                result.responseCode,
                result.debugMessage
            )
        }
    }

    /**
     * synchronized on this stops two threads from each building a client; the built client is
     * stored through also.
     */
    private fun getBillingClient(): BillingClient =
        synchronized(this) {
            billingClient ?: BillingClient
                .newBuilder(context)
                .setListener(BillingListener(this))
                .enablePendingPurchases()
                .build()
                .also { billingClient = it }
        }
}
