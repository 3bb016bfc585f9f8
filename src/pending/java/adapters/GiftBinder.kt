package adapters

import android.view.View
import app.ui.binding.ItemFilterChipBinding
import ui.items.FilterChipUiEntity
import vd.a_2

class GiftBinder(
    val giftHolder: a_2<FilterChipUiEntity, ItemFilterChipBinding>
) : (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        val binding = giftHolder.w
        binding.root.isSelected = giftHolder.z().checked
        binding.root.isEnabled = giftHolder.z().enabled
        binding.filterNameText.isSelected = giftHolder.z().checked
        binding.imgGift.isSelected = giftHolder.z().checked
        binding.imgGift.visibility = if (giftHolder.z().gifted) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.filterNameText.isEnabled = giftHolder.z().enabled
        binding.filterNameText.text = giftHolder.z().text
    }
}
