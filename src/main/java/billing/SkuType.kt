/*
 * Ties each app SKU category to its BillingClient.SkuType string constant.
 */
package billing

import com.android.billingclient.api.BillingClient

enum class SkuType(val value: String) {
    INAPP(BillingClient.SkuType.INAPP), SUBSCRIPTION(BillingClient.SkuType.SUBS)
}
