package app.adapter

// The plan list's delegates (a plan, or its placeholder) under the names the paywall's adapter uses.
val NotificationViewBindingInflater get() = notificationViewBindingInflater
val NotificationItemMatcher get() = notificationItemMatcher
val NotificationDelegateBinding get() = notificationDelegateBinding
val NotificationParentLayoutInflaterFactory get() = notificationParentLayoutInflaterFactory
val ParentLayoutInflaterFactory get() = notificationParentLayoutInflaterFactory
val SubscriptionViewBindingInflater get() = subscriptionViewBindingInflater
val SubscriptionItemMatcher get() = subscriptionItemMatcher
