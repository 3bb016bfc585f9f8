package gm

/** A plan the server offers, matched to a Play product by [skuId]. */
data class AvailableSubscription(
    val skuId: String,
    val percent: Int,
    val composition: List<String>,
    val compositionTitle: String,
)
