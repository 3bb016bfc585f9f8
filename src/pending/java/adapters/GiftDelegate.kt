package adapters

import android.view.Gravity
import android.view.ViewGroup
import app.ui.binding.ItemFilterChipBinding
import ui.items.FilterChipUiEntity
import ui.items.FilterItem
import utils.debounce
import utils.dpToPx
import vd.a_2

class GiftDelegate(
    val isLarge: Boolean,
    val onClick: (FilterItem, Int) -> Unit
) : (a_2<FilterChipUiEntity, ItemFilterChipBinding>) -> Unit {
    override fun invoke(holder: a_2<FilterChipUiEntity, ItemFilterChipBinding>) {
        val binding = holder.w

        debounce(binding.root, 500, GiftClickListener(onClick, holder))

        if (isLarge) {
            binding.root.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.root.layoutParams.height = dpToPx(binding.root.context, 36)
        }

        holder.y(GiftBinder(holder))
    }
}
