/*
 * Builds a lesson list adapter over stable-id items, diffed by MainItemDiffCallback, with three
 * delegates: course at key 0, challenge at key 1 and plan at key 2. It extends DelegatingAdapter
 * directly rather than ChallengeListBaseAdapter. Because of that, the course and challenge keys
 * are swapped compared with that class.
 */
package feature.main.list

import app.challenges.ui.ChallengeUiEntity
import dsl.AdapterDelegate
import delegation.DelegatingAdapter
import app.list.delegates.CourseItemMatcher
import app.list.delegates.CourseParentInflater
import app.list.delegates.CourseViewBindingInflater
import app.list.delegates.EmptyDelegateInitializer
import app.list.delegates.ListDelegateInitializer
import app.list.delegates.PlanItemMatcher
import app.list.delegates.PlanParentInflater
import app.list.delegates.PlanViewBindingInflater
import app.list.delegates.createChallengeDelegate
import resources.ResourceProvider
import ui.items.StableIdItem

/**
 * One click callback serves both the challenge delegate and the plan delegate's initializer.
 */
class LessonListAdapter(
    onChallengeClick: (ChallengeUiEntity) -> Unit,
    resourceProvider: ResourceProvider,
) : DelegatingAdapter<StableIdItem>(diffCallback = MainItemDiffCallback()) {

    init {
        // This is the same course delegate setup as in ChallengeListBaseAdapter, but under key 0
        // here.
        differ.addDelegate(
            0,
            AdapterDelegate(
                CourseViewBindingInflater,
                CourseItemMatcher,
                EmptyDelegateInitializer,
                CourseParentInflater,
            )
        )
        differ.addDelegate(
            1,
            createChallengeDelegate(
                resourceProvider,
                onChallengeClick
            )
        )
        // Unlike the course delegate, the plan delegate gets a ListDelegateInitializer that
        // carries the click callback and the resource provider.
        differ.addDelegate(
            2,
            AdapterDelegate(
                PlanViewBindingInflater,
                PlanItemMatcher,
                ListDelegateInitializer(onChallengeClick, resourceProvider),
                PlanParentInflater,
            )
        )
    }

    companion object
}
