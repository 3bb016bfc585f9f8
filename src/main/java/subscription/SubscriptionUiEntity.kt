/*
 * Display model for one subscription option, with every text already formatted. price may carry
 * size spans.
 */
package subscription

/**
 * isSelected is the only mutable field, and changing it changes this data class's equals and
 * hashCode results.
 */
data class SubscriptionUiEntity(
    val id: String,
    val promoText: String?,
    val durationText: String,
    val renewText: String,
    val price: CharSequence,
    val priceDescription: CharSequence,
    val compositionTitle: String?,
    var isSelected: Boolean = false,
    val isActivated: Boolean = false,
    val composition: List<String>?,
    val currencyCode: String
) : SubscriptionItem2
