/*
 * Inflates the subscription row binding, using the parent only for layout params and not attaching
 * the view.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import subscription.views.ItemSubscriptionBinding

val subscriptionViewBindingInflater: (LayoutInflater, ViewGroup) -> ItemSubscriptionBinding =
    { layoutInflater: LayoutInflater, root: ViewGroup ->
        ItemSubscriptionBinding.inflate(
            layoutInflater,
            root,
            false
        )
    }
