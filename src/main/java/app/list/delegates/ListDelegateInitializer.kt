/*
 * Sets up each active-challenges holder once. It creates a challenge adapter from the click
 * callback and resource provider, plus a pager snap helper, and registers a HorizontalListBinder
 * that reuses both on every bind.
 */
package app.list.delegates

import androidx.recyclerview.widget.PagerSnapHelper as w_2
import app.challenges.ui.ActiveChallengesUiEntity
import app.challenges.ui.ChallengeUiEntity
import app.ui.binding.ActiveCoursesBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import feature.main.list.ChallengeListAdapter
import resources.ResourceProvider

internal class ListDelegateInitializer(
    private val onClick: (ChallengeUiEntity) -> Unit,
    private val resourceProvider: ResourceProvider,
) : (AdapterDelegateViewBindingViewHolder<ActiveChallengesUiEntity, ActiveCoursesBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ActiveChallengesUiEntity, ActiveCoursesBinding>) =
        with(holder) {
            // Created once per holder, so each horizontal row keeps its own adapter across
            // rebinds.
            val adapter = ChallengeListAdapter(
                onChallengeClick = onClick,
                resourceProvider = resourceProvider,
            )
            val snapHelper = w_2()

            holder.bind(HorizontalListBinder(this, adapter, snapHelper))
        }
}
