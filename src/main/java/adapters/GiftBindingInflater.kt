/*
 * Inflates an ItemFilterChipBinding for a chip row, detached from its parent.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemFilterChipBinding

object GiftBindingInflater : (LayoutInflater, ViewGroup) -> ItemFilterChipBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemFilterChipBinding {
        // The list itself attaches the row later.
        return ItemFilterChipBinding.inflate(layoutInflater, root, false)
    }
}
