/*
 * Defines the two one-off events the subscriptions screen handles: launching a purchase for given
 * SKU details, or opening a URL in a given language.
 */
package com.welmetor.yogaclub.feature.subscriptions.presentation

import billing.BillingSkuDetails
import ui.events.Event

sealed class SubscriptionEvent : Event {
    data class PurchaseEvent(
        val skuDetails: BillingSkuDetails
    ): SubscriptionEvent()
    data class OpenUrlEvent(
        val url: String,
        val lang: String,
    ) : SubscriptionEvent()
}
