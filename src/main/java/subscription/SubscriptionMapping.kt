/*
 * Turns store SKU details into the subscription display model by building every label through
 * ResourceProvider. Period length drives four independent lookups: the duration plural, the
 * renewal text, the per-month price and the formatted full price. Only six period constants are
 * supported, and any other value throws IllegalArgumentException before an entity is built.
 */
package subscription

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import billing.BillingSkuDetails
import com.welmetor.yogaclub.R
import java.util.Currency
import java.util.Locale
import resources.ResourceProvider

fun BillingSkuDetails.toSubscriptionUi(resourceProvider: ResourceProvider): SubscriptionUiEntity {
    val id = skuId
    // Picks the plural resource and its count. YEAR uses the months plural with 12 rather than a
    // years plural.
    val (pluralsId, periodCount) = when (subscriptionPeriod) {
        BillingSkuDetails.WEEK -> R.plurals.subscription_period_weeks_plurals to 1
        BillingSkuDetails.FOUR_WEEKS -> R.plurals.subscription_period_weeks_plurals to 4
        BillingSkuDetails.MONTH -> R.plurals.subscription_period_months_plurals to 1
        BillingSkuDetails.THREE_MONTHS -> R.plurals.subscription_period_months_plurals to 3
        BillingSkuDetails.SIX_MONTHS -> R.plurals.subscription_period_months_plurals to 6
        BillingSkuDetails.YEAR -> R.plurals.subscription_period_months_plurals to 12
        else -> throw IllegalArgumentException("No period $subscriptionPeriod")
    }
    // periodCount goes in twice, once as the quantity that selects the plural form and once as the
    // format argument.
    val durationText = resourceProvider.getQuantityString2(pluralsId, periodCount, periodCount)
    // A null or zero percent falls back to the try_now text. For example, 20 gives the save text
    // followed by " 20%".
    val promoText = percent?.takeIf { it != 0 }?.let { "${resourceProvider.getString(R.string.subscription_save)} $it%" } ?:
        resourceProvider.getString(R.string.try_now)
    val renewText = resourceProvider.getString(
        when (subscriptionPeriod) {
            BillingSkuDetails.WEEK -> R.string.subscription_renew_period_weekly
            BillingSkuDetails.MONTH -> R.string.subscription_renew_period_monthly
            BillingSkuDetails.FOUR_WEEKS -> R.string.subscription_renew_period_four_weeks
            BillingSkuDetails.THREE_MONTHS -> R.string.subscription_renew_period_three_months
            BillingSkuDetails.SIX_MONTHS -> R.string.subscription_renew_period_semi_annual
            BillingSkuDetails.YEAR -> R.string.subscription_renew_period_annual
            else -> throw IllegalArgumentException("No period $subscriptionPeriod")
        }
    )
    // Converts micros to whole currency units before dividing. For example, YEAR with 59_990_000
    // micros gives 59.99 / 12 ≈ 4.999, shown as "5.00".
    val priceByMonth = when (subscriptionPeriod) {
        BillingSkuDetails.WEEK -> priceAmountMicros / 1_000_000f * 4f
        BillingSkuDetails.MONTH -> priceAmountMicros / 1_000_000f
        BillingSkuDetails.THREE_MONTHS -> priceAmountMicros / 1_000_000f / 3f
        BillingSkuDetails.SIX_MONTHS -> priceAmountMicros / 1_000_000f / 6f
        BillingSkuDetails.YEAR -> priceAmountMicros / 1_000_000f / 12f
        BillingSkuDetails.FOUR_WEEKS -> priceAmountMicros / 1_000_000f * 4f
        else -> throw IllegalArgumentException("No period $subscriptionPeriod")
    }
    // Locale.US keeps a dot as the decimal separator on any device. When Currency.getInstance
    // rejects the code, the raw code is shown instead of a symbol.
    val priceDescription = String.format(Locale.US, "%.2f", priceByMonth)
        .let {
            resourceProvider.getString(
                R.string.subscription_price_per_month,
                it + " " + try { Currency.getInstance(priceCurrencyCode).symbol } catch (ignored: IllegalArgumentException) { priceCurrencyCode }
            )
        }
    val priceTextValue = priceAmountMicros / 1_000_000f
    val priceText = SpannableStringBuilder().apply {
        // "%.0f" rounds to whole units, so 59.99 becomes "60".
        val priceString = String.format(Locale.US, "%.0f", priceTextValue)
        val currencySymbol = try { Currency.getInstance(priceCurrencyCode).symbol } catch (ignored: IllegalArgumentException) { priceCurrencyCode }
        append("$priceString $currencySymbol")
        val fontSize = if (currencySymbol.length < 3) 20 else 16
        // The span starts after the number, so it covers only the space and the symbol. In "60 $",
        // that is " $", drawn at 20dp. A symbol of three or more characters, such as a raw
        // currency code, gets 16dp.
        setSpan(AbsoluteSizeSpan(fontSize, true), priceString.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // isSelected and isActivated are left at their default of false.
    return SubscriptionUiEntity(
        id = id,
        promoText = promoText,
        durationText = durationText,
        renewText = renewText,
        price = priceText,
        priceDescription = priceDescription,
        compositionTitle = compositionTitle,
        composition = composition,
        currencyCode = priceCurrencyCode
    )
}
