/*
 * Holder setup that, in large mode, stretches a skeleton chip row to the parent's width and a
 * fixed 36 dp height; otherwise it leaves the layout alone.
 */
package adapters

import android.view.ViewGroup
import app.ui.binding.ItemFilterChipSkeletonBinding
import utils.dpToPx
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as a_2

class BannerDelegate(
    val isLarge: Boolean
) : (a_2<*, *>) -> Unit {
    override fun invoke(holder: a_2<*, *>) {
        if (isLarge) {
            // The cast throws if the holder holds any other binding.
            val root = (holder.binding as ItemFilterChipSkeletonBinding).root
            root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            root.layoutParams.height = dpToPx(root.context, 36)
        }
    }
}
