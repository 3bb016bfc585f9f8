/*
 * Inflates the duration-infinite filter item layout; root only supplies layout params, and the
 * RecyclerView attaches the view itself.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemDurationInfiniteFilterBinding

object CategoryBindingInflater : (LayoutInflater, ViewGroup) -> ItemDurationInfiniteFilterBinding {
    /**
     * Passing false for attach keeps the view detached, as RecyclerView requires for views it adds
     * later.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemDurationInfiniteFilterBinding =
        ItemDurationInfiniteFilterBinding.inflate(layoutInflater, root, false)

}
