/*
 * Converts Play Billing library Purchase and SkuDetails objects into the app's BillingPurchase and
 * BillingSkuDetails models. The converters are extension functions, and @JvmStatic also lets Java
 * call them as static methods. Fields are copied across, while times, purchase states and string
 * codes are translated into app units and enums. A value that cannot be mapped throws rather than
 * producing a partial model.
 */
package billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import java.util.concurrent.TimeUnit

object BillingMapper {
    @JvmStatic
    fun Purchase.toBillingPurchase(): BillingPurchase {
        // Three inputs can throw here. A null or empty orderId becomes null through takeUnless, so
        // !! throws NullPointerException. skus.first() throws NoSuchElementException when no SKU
        // is listed. purchaseTime is truncated from milliseconds, so 1500 ms gives 1 s.
        return BillingPurchase(
            orderId = orderId.takeUnless { it.isNullOrEmpty() }!!,
            skuId = skus.first(),
            purchaseToken = purchaseToken,
            purchaseTimeSec = TimeUnit.MILLISECONDS.toSeconds(purchaseTime),
            purchaseState = when (purchaseState) {
                // Only these three library states are mapped, and any other int falls to the else
                // branch and throws IllegalAccessError.
                Purchase.PurchaseState.PENDING -> BillingPurchaseState.PENDING
                Purchase.PurchaseState.PURCHASED -> BillingPurchaseState.PURCHASED
                Purchase.PurchaseState.UNSPECIFIED_STATE -> BillingPurchaseState.UNSPECIFIED_STATE
                else -> throw IllegalAccessError()
            },
            isAcknowledged = isAcknowledged,
            isAutoRenewing = isAutoRenewing,
            signature = signature,
        )
    }

    @JvmStatic
    fun SkuDetails.toBillingSkuDetails(): BillingSkuDetails {
        // type and subscriptionPeriod are found by scanning enum values. first throws
        // NoSuchElementException when no SkuType value equals the type string, or when no
        // SubscriptionPeriod's toIsoPeriod() equals the SKU's period.
        return BillingSkuDetails(
            skuId = sku,
            title = title,
            description = description,
            type = SkuType.values().first { it.value == type },
            priceCurrencyCode = priceCurrencyCode,
            price = price,
            originalPrice = originalPrice,
            iconUrl = iconUrl,
            freeTrialPeriod = freeTrialPeriod,
            introductoryPrice = introductoryPrice,
            introductoryPriceAmountMicros = introductoryPriceAmountMicros,
            introductoryPriceCycles = introductoryPriceCycles,
            introductoryPricePeriod = introductoryPricePeriod,
            priceAmountMicros = priceAmountMicros,
            originalPriceAmountMicros = originalPriceAmountMicros,
            subscriptionPeriod = SubscriptionPeriod.values().first { it.toIsoPeriod() == subscriptionPeriod },
            originalJson = originalJson,
        )
    }

    @JvmStatic
    fun SkuDetails.toBillingSkuDetailsFixed(): BillingSkuDetails {
        // Same mapping as toBillingSkuDetails, except subscriptionPeriod is always YEARLY whatever
        // the SKU reports. The period string is never looked up, but the type lookup can still
        // throw.
        return BillingSkuDetails(
            skuId = sku,
            title = title,
            description = description,
            type = SkuType.values().first { it.value == type },
            priceCurrencyCode = priceCurrencyCode,
            price = price,
            originalPrice = originalPrice,
            iconUrl = iconUrl,
            freeTrialPeriod = freeTrialPeriod,
            introductoryPrice = introductoryPrice,
            introductoryPriceAmountMicros = introductoryPriceAmountMicros,
            introductoryPriceCycles = introductoryPriceCycles,
            introductoryPricePeriod = introductoryPricePeriod,
            priceAmountMicros = priceAmountMicros,
            originalPriceAmountMicros = originalPriceAmountMicros,
            subscriptionPeriod = SubscriptionPeriod.YEARLY,
            originalJson = originalJson,
        )
    }
}
