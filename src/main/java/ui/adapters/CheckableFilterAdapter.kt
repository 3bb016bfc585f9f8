/*
 * Shows filter items through a gift delegate and a banner delegate, keeping a single selection
 * among clicked gift rows. selectedPosition holds the selected row. A gift click unchecks the
 * previous row, toggles the clicked one, redraws both and reports the click. submitList resets
 * selectedPosition to the first checked item of the new list.
 */
package ui.adapters

import adapters.BannerBindingInflater
import adapters.BannerDelegate
import adapters.BannerItemPredicate
import adapters.BannerParentInflater
import adapters.GiftBindingInflater
import adapters.GiftDelegate
import adapters.GiftItemPredicate
import adapters.GiftParentInflater
import dsl.AdapterDelegate
import delegation.DelegatingAdapter
import programlist.FeedItemDiff
import ui.items.FilterItem

class CheckableFilterAdapter(
    isLarge: Boolean,
    private val allowDeselect: Boolean,
    private val onItemClick: (FilterItem, Int) -> Unit,
) : DelegatingAdapter<FilterItem>(FeedItemDiff()) {

    init {
        delegatesManager.addDelegate(0, AdapterDelegate(GiftBindingInflater, GiftItemPredicate, GiftDelegate(isLarge) { item, position ->
            if (!allowDeselect && position == selectedPosition) {
                return@GiftDelegate
            }

            // Toggle the previously selected item when another one is clicked
            if (selectedPosition != -1 && selectedPosition != position) {
                delegateState.items[selectedPosition].isChecked = !delegateState.items[selectedPosition].isChecked
                notifyItemChanged(selectedPosition)
            }

            selectedPosition = position

            item.isChecked = !item.isChecked

            // With allowDeselect, toggling the selected row off leaves nothing selected; for
            // example, clicking row 2 twice ends with selectedPosition at -1.
            if (allowDeselect && !item.isChecked) {
                selectedPosition = -1
            }

            notifyItemChanged(position)
            onItemClick(delegateState.items[position], position)
        }, GiftParentInflater))
        delegatesManager.addDelegate(1, AdapterDelegate(BannerBindingInflater, BannerItemPredicate, BannerDelegate(isLarge), BannerParentInflater))
    }

    private var selectedPosition = -1

    override fun submitList(list: List<FilterItem>?) {
        super.submitList(list)
        // A null list, or one with no checked item, gives -1.
        selectedPosition = list?.indexOfFirst {
            it.isChecked
        } ?: -1
    }

    companion object
}
