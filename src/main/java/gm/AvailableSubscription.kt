package gm

/** A plan the server offers (on the paywall or its popup), matched to Play's products by [skuId]. */
data class AvailableSubscription(
    val skuId: String,
    val percent: Int,
    val composition: List<String>,
    val compositionTitle: String,
)
