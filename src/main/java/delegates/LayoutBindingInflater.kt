/*
 * Inflates the duration filter skeleton item layout; root supplies layout params only, and the
 * RecyclerView attaches the view.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemDurationFilterSkeletonBinding

object LayoutBindingInflater :
    (LayoutInflater, ViewGroup) -> ItemDurationFilterSkeletonBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemDurationFilterSkeletonBinding =
        ItemDurationFilterSkeletonBinding.inflate(layoutInflater, root, false)

}
