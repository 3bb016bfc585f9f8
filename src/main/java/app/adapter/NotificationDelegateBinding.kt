/*
 * Sets the placeholder row's root width from measureWidth() on each bind and shows no item data.
 */
package app.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import dimensions.measureWidth
import subscription.EmptySubscriptionUi
import subscription.views.ItemSubscriptionSkeletonBinding

val notificationDelegateBinding: (AdapterDelegateViewBindingViewHolder<EmptySubscriptionUi, ItemSubscriptionSkeletonBinding>) -> Unit =
    {  adapterHolder ->
        adapterHolder.bind {
            with(adapterHolder.binding.root) {
                // Passing the same params object back through the setter makes the view request a
                // new layout, which changing width alone would not do.
                layoutParams = layoutParams.also { params ->
                    params.width = measureWidth()
                }
            }
        }
    }
