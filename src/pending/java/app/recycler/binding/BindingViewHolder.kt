package app.recycler.binding

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemLessonRewardBinding

class BindingViewHolder(
    val binding: ItemLessonRewardBinding
): RecyclerView.ViewHolder(binding.root) {

    companion object {

    }
}
