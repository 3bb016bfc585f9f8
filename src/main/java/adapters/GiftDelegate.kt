/*
 * Sets up each created gift chip holder. It attaches a debounced click that reports item and
 * position, applies large-mode layout, and registers GiftBinder to refresh the chip's state on
 * every bind. Setup runs once per holder, not once per bind.
 */
package adapters

import android.view.Gravity
import android.view.ViewGroup
import app.ui.binding.ItemFilterChipBinding
import ui.items.FilterChipUiEntity
import ui.items.FilterItem
import utils.setDebouncedClickListener
import utils.dpToPx
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as a_2

class GiftDelegate(
    val isLarge: Boolean,
    val onClick: (FilterItem, Int) -> Unit
) : (a_2<FilterChipUiEntity, ItemFilterChipBinding>) -> Unit {
    override fun invoke(holder: a_2<FilterChipUiEntity, ItemFilterChipBinding>) {
        val binding = holder.binding

        // GiftClickListener is built at click time, so it reports the item bound when tapped.
        binding.root.setDebouncedClickListener(500L, { GiftClickListener(onClick, holder)(binding.root) })

        if (isLarge) {
            // Large chips align their content left and centred vertically, filling the width at 36
            // dp tall.
            binding.rootView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.root.layoutParams.height = dpToPx(binding.root.context, 36)
        }

        // Binding is registered after layout setup; GiftBinder then runs for each bound item.
        holder.bind(GiftBinder(holder))
    }
}
