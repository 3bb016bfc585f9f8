/*
 * Copies a FilterChipUiEntity's state onto a chip row on every bind. isChecked drives selection of
 * the root, label and gift icon. enabled drives the root and label. The icon is shown only for
 * gifted items.
 */
package adapters

import android.view.View
import app.ui.binding.ItemFilterChipBinding
import ui.items.FilterChipUiEntity
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as a_2

class GiftBinder(
    val giftHolder: a_2<FilterChipUiEntity, ItemFilterChipBinding>
) : (List<Any?>) -> Unit {
    override fun invoke(payloads: List<Any?>) {
        val binding = giftHolder.binding
        binding.root.isSelected = giftHolder.item.isChecked
        binding.root.isEnabled = giftHolder.item.enabled
        binding.filterNameText.isSelected = giftHolder.item.isChecked
        binding.giftImage.isSelected = giftHolder.item.isChecked
        // GONE rather than INVISIBLE, so a non-gifted chip takes no space for the icon.
        binding.giftImage.visibility = if (giftHolder.item.isGifted) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.filterNameText.isEnabled = giftHolder.item.enabled
        binding.filterNameText.text = giftHolder.item.text
    }
}
