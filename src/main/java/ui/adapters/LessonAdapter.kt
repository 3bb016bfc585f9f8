/*
 * Lists lessons and secondary items in one RecyclerView through two delegates. The first passes
 * lesson clicks to onLessonClick, the second renders items matched by IsSecondaryItemPredicate,
 * and SectionItemDiff diffs new lists.
 */
package ui.adapters

import adapters.ChallengeBindingInflater
import adapters.ChallengeDelegateSetup
import adapters.IsSecondaryItemPredicate
import adapters.LessonDelegates
import adapters.RewardParentInflater
import dsl.AdapterDelegate
import delegation.DelegatingAdapter
import programlist.SectionItemDiff
import ui.items.AdapterItem
import ui.items.LessonUiEntity

open class LessonAdapter(onLessonClick: (LessonUiEntity) -> Unit) : DelegatingAdapter<AdapterItem>(SectionItemDiff()) {

    init {
        delegatesManager.addDelegate(0, LessonDelegates.lessonAdapterDelegate(onLessonClick))
        delegatesManager.addDelegate(1, AdapterDelegate(ChallengeBindingInflater, IsSecondaryItemPredicate, ChallengeDelegateSetup, RewardParentInflater))
    }

    companion object
}
