/*
 * Builds the program feed adapter: SectionItemDiff is handed to DelegatingAdapter for change
 * detection, and init registers eight delegates under view types 0 through 7. Each delegate pairs
 * an item predicate, which picks the AdapterItems it renders, with inflaters and an initializer
 * for the row. The three click callbacks go only to the initializers that take them; onLessonClick
 * reaches three delegates.
 */
package programlist

import adapters.ChallengeBindingInflater
import adapters.ChallengeBindingInflaterRoot
import adapters.ChallengeDelegateSetup
import adapters.ChallengeItemPredicate
import adapters.ChallengeListDelegate
import adapters.ChallengeParentInflater
import adapters.EmptyBinder
import adapters.HeaderBindingInflater
import adapters.HeaderItemPredicate
import adapters.IsSecondaryItemPredicate
import adapters.LessonDelegates
import adapters.RewardParentInflater
import app.main.uientity.LessonsGroupUiEntity
import delegates.ContentDelegateInitializer
import delegates.ExerciseItemMatcher
import delegates.ExerciseViewInflater
import delegates.FeedbackBindingInflater
import delegates.GiftDelegateInitializer
import delegates.GroupItemMatcher
import delegates.GroupViewInflater
import delegates.HorizontalListDelegate
import delegates.LessonItemMatcher
import delegates.OtherItemFilter
import delegates.ParentInflaterFour
import delegates.ParentInflaterThree
import delegates.ParentInflaterTwo
import delegates.ProductListInitializer
import delegates.SecondParentInflater
import delegates.SessionViewInflater
import delegation.DelegatingAdapter
import dsl.AdapterDelegate
import ui.items.AdapterItem
import ui.items.BannerChallengeUiEntity
import ui.items.LessonUiEntity

class ProgramListAdapter(
  onGiftClick: (LessonsGroupUiEntity) -> Unit,
  onLessonClick: (LessonUiEntity) -> Unit,
  onChallengeClick: (BannerChallengeUiEntity) -> Unit
) : DelegatingAdapter<AdapterItem>(SectionItemDiff()) {

  /**
   * Every view type from 0 to 7 is used exactly once, so each delegate has its own number.
   */
  init {
    // Type 0 pairs GroupItemMatcher with ExerciseViewInflater and takes no callback.
    differ.addDelegate(
        viewType = 0,
        delegate = AdapterDelegate(
            viewInflater = ExerciseViewInflater,
            itemPredicate = GroupItemMatcher,
            delegateInitializer = ContentDelegateInitializer,
            parentViewInflater = ParentInflaterTwo
        )
    )
    // Type 1 is the only delegate given onGiftClick, so gift taps reach the caller only from items
    // matched by ExerciseItemMatcher.
    differ.addDelegate(
        viewType = 1,
        delegate = AdapterDelegate(
            viewInflater = GroupViewInflater,
            itemPredicate = ExerciseItemMatcher,
            delegateInitializer = GiftDelegateInitializer(
                onGiftClick = onGiftClick
            ),
            parentViewInflater = ParentInflaterFour
        )
    )
    // Type 2 takes no callback; its row is set up by ChallengeDelegateSetup alone.
    differ.addDelegate(
        viewType = 2,
        delegate = AdapterDelegate(
            viewInflater = ChallengeBindingInflater,
            itemPredicate = IsSecondaryItemPredicate,
            delegateInitializer = ChallengeDelegateSetup,
            parentViewInflater = RewardParentInflater
        )
    )
    // Type 3 forwards lesson taps through HorizontalListDelegate.
    differ.addDelegate(
        viewType = 3,
        delegate = AdapterDelegate(
            viewInflater = SessionViewInflater,
            itemPredicate = LessonItemMatcher,
            delegateInitializer = HorizontalListDelegate(
                onClick = onLessonClick
            ),
            parentViewInflater = ParentInflaterThree
        )
    )
    // Type 4 also receives onLessonClick, under the parameter name onItemClick.
    differ.addDelegate(
        viewType = 4,
        delegate = AdapterDelegate(
            viewInflater = FeedbackBindingInflater,
            itemPredicate = OtherItemFilter,
            delegateInitializer = ProductListInitializer(
                onItemClick = onLessonClick
            ),
            parentViewInflater = SecondParentInflater
        )
    )
    // Type 5 comes ready-built from LessonDelegates and is the third user of onLessonClick.
    differ.addDelegate(
        viewType = 5,
        delegate = LessonDelegates.lessonAdapterDelegate(
            onLessonClick = onLessonClick
        )
    )
    // Type 6 is the only delegate given onChallengeClick.
    differ.addDelegate(
        viewType = 6,
        delegate = AdapterDelegate(
            viewInflater = ChallengeBindingInflaterRoot,
            itemPredicate = ChallengeItemPredicate,
            delegateInitializer = ChallengeListDelegate(
                onClick = onChallengeClick
            ),
            parentViewInflater = ChallengeParentInflater
        )
    )
    // Type 7 shares ChallengeParentInflater with type 6 and uses EmptyBinder with no callback.
    differ.addDelegate(
        viewType = 7,
        delegate = AdapterDelegate(
            viewInflater = HeaderBindingInflater,
            itemPredicate = HeaderItemPredicate,
            delegateInitializer = EmptyBinder,
            parentViewInflater = ChallengeParentInflater
        )
    )
  }

  companion object
}
