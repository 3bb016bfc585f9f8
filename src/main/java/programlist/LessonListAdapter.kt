/*
 * Extends LessonAdapter, passing the click callback up, and adds one delegate under view type 3
 * for items matched by SessionItemMatcher.
 */
package programlist

import delegates.EmptyDelegateInitializer
import delegates.LessonViewInflater
import delegates.ParentInflaterOne
import delegates.SessionItemMatcher
import dsl.AdapterDelegate
import ui.adapters.LessonAdapter
import ui.items.LessonUiEntity

class LessonListAdapter(
  onLessonClick: (LessonUiEntity) -> Unit
) : LessonAdapter(onLessonClick) {

  init {
    // Superclass initialization runs before this block, so differ already exists here.
    differ.addDelegate(
      viewType = 3,
      AdapterDelegate(
          viewInflater = LessonViewInflater,
          itemPredicate = SessionItemMatcher,
          delegateInitializer = EmptyDelegateInitializer,
          parentViewInflater = ParentInflaterOne
      )
    )
  }

  companion object
}
