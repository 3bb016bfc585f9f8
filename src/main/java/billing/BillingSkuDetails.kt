package billing

data class BillingSkuDetails(
    val skuId: String,
    val title: String,
    val description: String,
    val type: SkuType,
    val priceCurrencyCode: String,
    val price: String,
    val originalPrice: String,
    val iconUrl: String,
    val freeTrialPeriod: String,
    val introductoryPrice: String,
    val introductoryPriceAmountMicros: Long,
    val introductoryPriceCycles: Int,
    val introductoryPricePeriod: String,
    val priceAmountMicros: Long,
    val originalPriceAmountMicros: Long,
    val subscriptionPeriod: SubscriptionPeriod,
    val originalJson: String,
    var procent: Int? = null,
    var composition: List<String>? = null,
    var compositionTitle: String? = null,
) {
    /** The server's discount for this plan, under the name the paywall uses. */
    var percent: Int?
        get() = procent
        set(value) {
            procent = value
        }

    /** The billing periods the paywall names; Play's products come in these three. */
    companion object {
        val MONTH = SubscriptionPeriod.MONTHLY
        val SIX_MONTHS = SubscriptionPeriod.SEMIANNUAL
        val YEAR = SubscriptionPeriod.YEARLY
        val WEEK: SubscriptionPeriod? = null
        val FOUR_WEEKS: SubscriptionPeriod? = null
        val THREE_MONTHS: SubscriptionPeriod? = null
    }
}
