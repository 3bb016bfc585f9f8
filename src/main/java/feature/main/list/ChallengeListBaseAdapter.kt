/*
 * Builds a delegating list adapter over stable-id items, diffed by MainItemDiffCallback. Its init
 * block registers a challenge delegate at key 0 and a course delegate at key 1.
 */
package feature.main.list

import app.challenges.ui.ChallengeUiEntity
import dsl.AdapterDelegate
import delegation.DelegatingAdapter
import app.list.delegates.CourseItemMatcher
import app.list.delegates.CourseParentInflater
import app.list.delegates.CourseViewBindingInflater
import app.list.delegates.EmptyDelegateInitializer
import app.list.delegates.createChallengeDelegate
import resources.ResourceProvider
import ui.items.StableIdItem

/**
 * The class is open so subclasses can add delegates. Their init blocks run after this one, so they
 * must use keys other than 0 and 1.
 */
open class ChallengeListBaseAdapter(
    onChallengeClick: (ChallengeUiEntity) -> Unit,
    resourceProvider: ResourceProvider,
) : DelegatingAdapter<StableIdItem>(diffCallback = MainItemDiffCallback()) {

    init {
        // The click callback and resource provider go only to this delegate; the adapter keeps
        // neither as a property.
        differ.addDelegate(
            0,
            createChallengeDelegate(
                resourceProvider,
                onChallengeClick
            )
        )
        // The course delegate needs no callbacks, so it takes the empty initializer.
        differ.addDelegate(
            1,
            AdapterDelegate(
                CourseViewBindingInflater,
                CourseItemMatcher,
                EmptyDelegateInitializer,
                CourseParentInflater,
            )
        )
    }

    companion object
}
