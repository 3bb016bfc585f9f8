package billing

/** A subscription product's billing period, read from the store's ISO 8601 period (`SkuDetails.subscriptionPeriod`). */
enum class SubscriptionPeriod(private val isoPeriod: String) {
    MONTHLY("P1M"), SEMIANNUAL("P6M"), YEARLY("P1Y");

    fun toIsoPeriod(): String = isoPeriod
}
