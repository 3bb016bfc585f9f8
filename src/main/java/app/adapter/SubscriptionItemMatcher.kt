/*
 * Sends only SubscriptionUiEntity items to the subscription delegate and ignores the list and
 * position arguments.
 */
package app.adapter

import subscription.SubscriptionUiEntity

val subscriptionItemMatcher: (Any?, List<Any?>, Int) -> Boolean =
    { item, _, _ -> item is SubscriptionUiEntity }
