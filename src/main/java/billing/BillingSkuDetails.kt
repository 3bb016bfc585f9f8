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
)
