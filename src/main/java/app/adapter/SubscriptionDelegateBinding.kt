/*
 * Binds a subscription plan row. Each bind registers a debounced click handler again, copies the
 * item's texts and selection flags onto the root view, and sets the root's width from
 * measureWidth(). A click reports the holder's position and item to onItemClick, except when the
 * item is already selected.
 */
package app.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import dimensions.measureWidth
import extensions.debounceClick
import subscription.SubscriptionUiEntity
import subscription.views.ItemSubscriptionBinding

/**
 * Implements the function type, so an instance can be passed wherever the delegate's bind block is
 * expected.
 */
class SubscriptionDelegateBinding(val onItemClick: (Int, SubscriptionUiEntity) -> Unit) :
    (AdapterDelegateViewBindingViewHolder<SubscriptionUiEntity, ItemSubscriptionBinding>) -> Unit {

    override fun invoke(adapterHolder: AdapterDelegateViewBindingViewHolder<SubscriptionUiEntity, ItemSubscriptionBinding>) =
        adapterHolder.bind {
            with(adapterHolder.binding.root) {
                // The click lambda reads adapterHolder.item when the click fires, not at bind
                // time, so a recycled holder reports the item it currently shows.
                debounceClick(
                    debounceTime = 500L,
                    onClick = {
                        // An already selected subscription ignores further clicks
                        if (!adapterHolder.item.isSelected) {
                            onItemClick(adapterHolder.adapterPosition, adapterHolder.item)
                        }
                    }
                )
                textPromo = adapterHolder.item.promoText
                textDuration = adapterHolder.item.durationText
                textPrice = adapterHolder.item.price
                textPriceDescription = adapterHolder.item.priceDescription
                // isSelected sets the view's selected state and also blocks the click callback
                // above; isActivated is copied on its own.
                isSelected = adapterHolder.item.isSelected
                isActivated = adapterHolder.item.isActivated
                // The params are assigned back after the width change so the setter triggers a
                // layout pass.
                layoutParams = layoutParams.also { params ->
                    params.width = measureWidth()
                }
            }

        }
}
