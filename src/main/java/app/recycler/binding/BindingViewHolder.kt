/*
 * Row holder that keeps an inflated ItemLessonRewardBinding for direct view access.
 */
package app.recycler.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemLessonRewardBinding

class BindingViewHolder(
    val binding: ItemLessonRewardBinding
): RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView adds the row itself, and the
         * parent only supplies layout params.
         */
        fun create(parent: ViewGroup) =
            BindingViewHolder(ItemLessonRewardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
