/*
 * Binds a row of active challenges into a nested horizontal list. On each bind it sets the title
 * visibility, attaches the holder's snap helper and adapter, creates a new layout manager, submits
 * the challenges and scrolls back to the start.
 */
package app.list.delegates

import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper as w_2
import app.challenges.ui.ChallengeUiEntity
import app.challenges.ui.ActiveChallengesUiEntity
import app.ui.binding.ActiveCoursesBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.adapter.decorators.HorizontalAspectLayoutManager
import feature.main.list.ChallengeListAdapter
import kotlin.math.roundToInt

internal class HorizontalListBinder(
    private val delegate: AdapterDelegateViewBindingViewHolder<ActiveChallengesUiEntity, ActiveCoursesBinding>,
    private val adapter: ChallengeListAdapter,
    private val snapHelper: w_2,
) : (List<Any>) -> Unit {

    override fun invoke(items: List<Any>) = with(delegate.binding) {
        // The title shows only if the first challenge is a ChallengeUiEntity whose id is not
        // Int.MIN_VALUE; this reads index 0, so the list must not be empty.
        titleText.isVisible = ((delegate.item.challenges[0] as? ChallengeUiEntity)?.id ?: Int.MIN_VALUE) != Int.MIN_VALUE
        snapHelper.attachToRecyclerView(challengesList)
        challengesList.itemAnimator = null
        challengesList.adapter = adapter
        challengesList.layoutManager = HorizontalAspectLayoutManager(
            context = root.context,
            spacing = root.resources.getDimension(R.dimen.root_recycler_horizontal_padding).roundToInt(),
        )
        adapter.submitList(delegate.item.challenges)
        // Resets the scroll position so a recycled row does not keep the previous row's offset.
        delegate.binding.challengesList.scrollToPosition(0)

        Unit
    }
}
