/*
 * Sets up a view holder that shows favorite lessons as a horizontally snapping inner list. At
 * creation it builds a LessonListAdapter that forwards lesson clicks to onClick. It then attaches
 * a PagerSnapHelper so scrolling settles one item at a time, and installs the adapter and layout
 * manager. On each later bind, ListSectionBinder pushes the current item's lessons into that same
 * adapter.
 */
package delegates

import androidx.recyclerview.widget.PagerSnapHelper
import app.main.uientity.FavoriteLessonsUiEntity
import app.ui.binding.ItemFavoriteLessonsBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.adapter.decorators.HorizontalAspectLayoutManager
import kotlin.math.roundToInt
import programlist.LessonListAdapter
import ui.items.LessonUiEntity

class HorizontalListDelegate(
    private val onClick: (LessonUiEntity) -> Unit
) : (AdapterDelegateViewBindingViewHolder<FavoriteLessonsUiEntity, ItemFavoriteLessonsBinding>) -> Unit {

    override fun invoke(binding: AdapterDelegateViewBindingViewHolder<FavoriteLessonsUiEntity, ItemFavoriteLessonsBinding>) {
		val adapter = LessonListAdapter(onLessonClick = onClick)
		val snapHelper = PagerSnapHelper()
		snapHelper.attachToRecyclerView(binding.binding.lessonsRecycler)

        binding.apply {
			// Without an item animator, lists submitted on rebind appear without change
			// animations.
			this.binding.lessonsRecycler.setItemAnimator(null)
			this.binding.lessonsRecycler.setAdapter(adapter)
            // The padding dimension is rounded from float pixels to the nearest whole pixel for
            // the layout manager.
            this.binding.lessonsRecycler.setLayoutManager(
				HorizontalAspectLayoutManager(
					this.binding.root.context,
					this.binding.root.resources.getDimension(R.dimen.root_recycler_horizontal_padding).roundToInt()
				)
            )
		}
		binding.bind(ListSectionBinder(adapter, binding))
    }

}
