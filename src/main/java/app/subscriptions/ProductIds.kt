/*
 * Holds the fixed billing product id strings: a gift, three subscription periods and four tips.
 */
package app.subscriptions

/**
 * Contains the billing product ids.
 */
object ProductIds {

    val PRODUCT_IDS: List<String> = listOf(
        "android.annual.gift",
        "yearly.subscription",
        "monthly.subscription.1",
        "semiannual.subscription",
        "tips.01",
        "tips.02",
        "tips.03",
        "tips.04"
    )
}
