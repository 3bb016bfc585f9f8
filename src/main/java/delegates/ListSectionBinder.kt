/*
 * Bind callback for the favorite lessons row that hands the holder's current lessons to the row's
 * own adapter on every bind.
 */
package delegates

import app.main.uientity.FavoriteLessonsUiEntity
import app.ui.binding.ItemFavoriteLessonsBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import programlist.LessonListAdapter

internal class ListSectionBinder(
	private val adapter: LessonListAdapter,
	private val delegate: AdapterDelegateViewBindingViewHolder<FavoriteLessonsUiEntity, ItemFavoriteLessonsBinding>
) : (List<*>) -> Unit {

	override fun invoke(@Suppress("UNUSED_PARAMETER") items: List<*>) {
		adapter.submitList(delegate.item.lessons)
        // A recycled holder's inner list can keep the scroll offset of a previous item, so it is
        // moved back to the first lesson.
        delegate.binding.lessonsRecycler.scrollToPosition(0)
    }
}
