package adapters

import android.view.ViewGroup
import app.ui.binding.ItemFilterChipSkeletonBinding
import utils.dpToPx
import vd.a_2

class BannerDelegate(
    val isLarge: Boolean
) : (a_2<*, *>) -> Unit {
    override fun invoke(holder: a_2<*, *>) {
        if (isLarge) {
            val root = (holder.w as ItemFilterChipSkeletonBinding).root
            root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            root.layoutParams.height = dpToPx(root.context, 36)
        }
    }
}
