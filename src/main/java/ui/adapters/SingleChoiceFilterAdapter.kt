/*
 * Tracks one selected position in a list whose rows are drawn by three delegates. submitList sets
 * that position from the incoming data. Taps from the first two delegates go to handleItemClick,
 * which flips the previous and new rows, refreshes them and then calls onItemClick.
 */
package ui.adapters

import app.main.uientity.FilterToggleUiEntity
import dsl.AdapterDelegate
import delegates.CategoryBindingInflater
import delegates.CategoryDelegateInitializer
import delegates.CategoryItemFilter
import delegates.EmptyDelegateInitializer2
import delegates.FeedbackItemFilter
import delegates.FourthParentInflater
import delegates.GiftItemFilter
import delegates.LayoutBindingInflater
import delegates.ParentInflater
import delegates.ProductBindingInflater
import delegates.ProductDelegateInitializer
import delegates.ThirdParentInflater
import delegation.DelegatingAdapter
import programlist.FeedItemDiff
import ui.items.FilterItem

class SingleChoiceFilterAdapter(
    private val onItemClick: (FilterItem, Int) -> Unit
) : DelegatingAdapter<FilterItem>(FeedItemDiff()) {

    /**
     * -1 means no row is selected.
     */
    private var selectedPosition = -1

    init {
        delegatesManager.addDelegate(0, AdapterDelegate(CategoryBindingInflater, CategoryItemFilter, CategoryDelegateInitializer { item, position ->
            handleItemClick(item, position)
        }, FourthParentInflater))
        delegatesManager.addDelegate(1, AdapterDelegate(ProductBindingInflater, FeedbackItemFilter, ProductDelegateInitializer { item, position ->
            handleItemClick(item, position)
        }, ThirdParentInflater))
        delegatesManager.addDelegate(2, AdapterDelegate(LayoutBindingInflater, GiftItemFilter, EmptyDelegateInitializer2, ParentInflater))
    }

    override fun submitList(list: List<FilterItem>?) {
        super.submitList(list)
        // Only the first checked item is tracked. A null list or a list with nothing checked gives
        // -1.
        selectedPosition = list?.indexOfFirst {
            it.isChecked
        } ?: -1
    }

    private fun handleItemClick(item: FilterItem, position: Int) {
        // Toggle entities are ignored. Tapping position 0 while it is selected does nothing, so
        // position 0 can't be deselected this way.
        if (item is FilterToggleUiEntity || (selectedPosition == position && position == 0)) {
            return
        }

        if (selectedPosition != -1) {
            delegateState.items[selectedPosition].isChecked = !delegateState.items[selectedPosition].isChecked
            notifyItemChanged(selectedPosition)
            // Tapping the selected row again flips it to unchecked, clears the selection and still
            // reports the tap.
            if (selectedPosition == position) {
                selectedPosition = -1
                onItemClick(item, position)
                return
            }
        }
        // For example, with row 2 selected, tapping row 4 flips row 2 above and then flips and
        // selects row 4.
        selectedPosition = position
        item.isChecked = !item.isChecked
        notifyItemChanged(position)
        onItemClick(item, position)
    }

    companion object
}
