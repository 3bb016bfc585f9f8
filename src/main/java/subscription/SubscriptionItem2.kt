package subscription

/** An item of the paywall's plan list: a plan, or its placeholder while the plans load. */
interface SubscriptionItem2
