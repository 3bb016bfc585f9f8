/*
 * Inflates an ItemFilterChipSkeletonBinding under a given parent, for use as a list row.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemFilterChipSkeletonBinding

object BannerBindingInflater : (LayoutInflater, ViewGroup) -> ItemFilterChipSkeletonBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemFilterChipSkeletonBinding {
        // False leaves the view detached, because the list attaches rows itself.
        return ItemFilterChipSkeletonBinding.inflate(layoutInflater, root, false)
    }
}
