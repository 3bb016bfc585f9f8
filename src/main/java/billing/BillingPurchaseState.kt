package billing

/** A Play purchase's state, as [BillingMapper] maps it from `Purchase.PurchaseState`. */
enum class BillingPurchaseState {
    PENDING, PURCHASED, UNSPECIFIED_STATE
}
