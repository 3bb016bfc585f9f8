package billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import fa.eb_2

import kotlinx.serialization.KSerializer

import la.r0_2
import la.s0_2

import nq.e_2
import nq.f0_2
import nq.f1_2
import nq.y0_2

import java.util.concurrent.TimeUnit

object BillingMapper : la.q0_2 {
    @JvmStatic
    fun Purchase.toBillingPurchase(): BillingPurchase {
        return BillingPurchase(
            orderId = orderId.takeUnless { it.isNullOrEmpty() }!!,
            skuId = skus.first(),
            purchaseToken = purchaseToken,
            purchaseTimeSec = TimeUnit.MILLISECONDS.toSeconds(purchaseTime),
            purchaseState = when (purchaseState) {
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

    @JvmStatic
    inline fun <C> polymorphicSerializer(base: yp.b_2<*>, elementSerializer: KSerializer<C>): KSerializer<C> =
        y0_2(base, elementSerializer)

    @JvmStatic
    inline fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> =
        e_2(elementSerializer)

    @JvmStatic
    inline fun <K, V> mapSerializer(keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): KSerializer<Map<K, V>> =
        f0_2(keySerializer, valueSerializer)

    @JvmStatic
    inline fun <A, B, C> tripleSerializer(
        aSerializer: KSerializer<A>,
        bSerializer: KSerializer<B>,
        cSerializer: KSerializer<C>,
    ): KSerializer<Triple<A, B, C>> = f1_2(aSerializer, bSerializer, cSerializer)

    @JvmStatic
    fun <T: Any> KSerializer<T>.nullableSerializer(): KSerializer<T?> =
        if (!descriptor.b()) nq.q0_2(this) else this as KSerializer<T?>

    override fun zza(): Any? {
        val flag: r0_2<Long> = s0_2.b
        return eb_2.v.zza().d()
    }
}
