/*
 * Sets up a nested horizontal lesson carousel inside a popular lessons row. When the holder is
 * created, it makes one LessonAdapter, a snap helper and a layout manager, which stay with that
 * holder. Each bind only submits the item's lessons to that adapter and scrolls back to the first
 * lesson.
 */
package delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import androidx.recyclerview.widget.PagerSnapHelper
import app.main.uientity.PopularLessonsUiEntity
import app.ui.binding.ItemPopularLessonsBinding
import ui.items.LessonUiEntity
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.adapter.decorators.HorizontalAspectLayoutManager
import ui.adapters.LessonAdapter
import kotlin.math.roundToInt

class ProductListInitializer(
    private val onItemClick: (LessonUiEntity) -> Unit
) : (AdapterDelegateViewHolder<PopularLessonsUiEntity, ItemPopularLessonsBinding>) -> Unit {
    override fun invoke(adapterDelegateViewBinding: AdapterDelegateViewHolder<PopularLessonsUiEntity, ItemPopularLessonsBinding>) {
        // One adapter per holder, reused across binds, so each bind only swaps its list instead of
        // recreating views.
        val adapter = LessonAdapter(onItemClick)
        // Attached once per holder; attaching a second snap helper to the same RecyclerView would
        // throw because a fling listener is already set.
        PagerSnapHelper().attachToRecyclerView(adapterDelegateViewBinding.binding.lessonsRecycler)
        adapterDelegateViewBinding.binding.lessonsRecycler.setAdapter(adapter)
        // The spacing dimension comes back as float pixels and is rounded, for example 15.6 px
        // becomes 16.
        adapterDelegateViewBinding.binding.lessonsRecycler
            .layoutManager = HorizontalAspectLayoutManager(
            context = adapterDelegateViewBinding.binding.root.context,
            spacing = adapterDelegateViewBinding.binding.root.resources.getDimension(R.dimen.root_recycler_horizontal_padding).roundToInt()
        )

        adapterDelegateViewBinding.bind {
            // Each bind hands the adapter the bound item's lessons, replacing whatever the reused
            // holder showed before.
            adapter.submitList(adapterDelegateViewBinding.item.lessons)
            // A recycled holder keeps the previous carousel's scroll offset, so it scrolls back to
            // the first lesson.
            adapterDelegateViewBinding.binding.lessonsRecycler.smoothScrollToPosition(0)
        }
    }

}
