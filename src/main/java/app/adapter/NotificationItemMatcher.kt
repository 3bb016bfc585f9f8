/*
 * Sends only EmptySubscriptionUi items to the placeholder delegate and ignores the list and
 * position arguments.
 */
package app.adapter

import subscription.EmptySubscriptionUi

val notificationItemMatcher: (Any?, List<Any?>, Int) -> Boolean =
    { item, _, _ -> item is EmptySubscriptionUi }
