/*
 * Inflates the placeholder row binding with the parent as the source of its layout params. Passing
 * false for attachToRoot leaves adding the view to the RecyclerView.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import subscription.views.ItemSubscriptionSkeletonBinding

val notificationViewBindingInflater: (LayoutInflater, ViewGroup) -> ItemSubscriptionSkeletonBinding =
    { layoutInflater: LayoutInflater, root: ViewGroup ->
        ItemSubscriptionSkeletonBinding.inflate(
            layoutInflater,
            root,
            false
        )
    }
