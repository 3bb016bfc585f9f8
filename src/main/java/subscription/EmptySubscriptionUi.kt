/*
 * SubscriptionItem2 implementation with no properties or behaviour of its own.
 */
package subscription

class EmptySubscriptionUi : SubscriptionItem2
