/*
 * Immutable app model of one store purchase, with its time in seconds, built by BillingMapper.
 */
package billing

data class BillingPurchase(
    val orderId: String,
    val skuId: String,
    val purchaseToken: String,
    val purchaseTimeSec: Long,
    val purchaseState: BillingPurchaseState,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val signature: String,
)
