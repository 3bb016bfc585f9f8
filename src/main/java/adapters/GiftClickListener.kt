/*
 * Click handler that reports the holder's current item and adapter position to onClick.
 */
package adapters

import android.view.View
import app.ui.binding.ItemFilterChipBinding
import ui.items.FilterChipUiEntity
import ui.items.FilterItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as a_2

class GiftClickListener(
    val onClick: (FilterItem, Int) -> Unit,
    val giftHolder: a_2<FilterChipUiEntity, ItemFilterChipBinding>,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The position may be RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        onClick.invoke(giftHolder.item, giftHolder.absoluteAdapterPosition)
    }
}
