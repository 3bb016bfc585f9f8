/*
 * Displays a mixed list of notification and subscription entries through two delegates, with
 * single selection among subscription entries. setItems records the index of the first selected
 * entry; a click on another position flips the isSelected flag of the old and the new entry,
 * reports the new one through onItemSelected and refreshes both rows.
 */
package ui.subscriptions

import app.adapter.NotificationDelegateBinding
import app.adapter.NotificationItemMatcher
import app.adapter.NotificationParentLayoutInflaterFactory
import app.adapter.NotificationViewBindingInflater
import app.adapter.ParentLayoutInflaterFactory
import app.adapter.SubscriptionDelegateBinding
import app.adapter.SubscriptionItemMatcher
import app.adapter.SubscriptionViewBindingInflater
import subscription.SubscriptionItem2
import subscription.SubscriptionUiEntity
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as f_2
import dsl.AdapterDelegate as b_2

class SubscriptionDelegateAdapter(
    val onItemSelected: (item: SubscriptionUiEntity, data: SubscriptionUiEntity) -> Unit
) : f_2<List<SubscriptionItem2>>() {

    /**
     * -1 means no selected subscription; indexOfFirst also yields -1 when nothing matches.
     */
    var selectedIndex: Int = -1

    init {
        // The delegates are registered under view types 0 and 1, one for notification rows and one
        // for subscription rows.
        delegatesManager.addDelegate(
            0,
            b_2(
                NotificationViewBindingInflater,
                NotificationItemMatcher,
                NotificationDelegateBinding,
                NotificationParentLayoutInflaterFactory
            )
        )
        delegatesManager.addDelegate(
            1,
            b_2(
                SubscriptionViewBindingInflater,
                SubscriptionItemMatcher,
                SubscriptionDelegateBinding(this::onItemClick),
                ParentLayoutInflaterFactory
            )
        )
    }

    fun setItems(items: List<SubscriptionItem2>) {
        this.items = items
        this.selectedIndex = items.indexOfFirst { it is SubscriptionUiEntity && it.isSelected }
        notifyDataSetChanged()
    }

    /**
     * Clicking the already selected position does nothing. Example: with selectedIndex 2, a click
     * at 5 flips entry 2, sets selectedIndex to 5, flips entry 5 and notifies rows 2 and 5.
     */
    private fun onItemClick(position: Int, data: SubscriptionUiEntity) {
        if (position != selectedIndex) {
            if (selectedIndex != -1) {

                val previousSelectedItem: SubscriptionUiEntity = items!![selectedIndex] as? SubscriptionUiEntity ?: return
                previousSelectedItem.isSelected = !previousSelectedItem.isSelected
                notifyItemChanged(selectedIndex)
            }

            selectedIndex = position
            val currentSelectedItem: SubscriptionUiEntity? = items!![position] as? SubscriptionUiEntity
            currentSelectedItem?.let { item ->
                item.isSelected = !item.isSelected
                onItemSelected.invoke(item, data)
                notifyItemChanged(selectedIndex)
            }
        }
    }
}
