/*
 * Keyboard visibility listener for the lesson search screen that drops focus from the search field
 * when the keyboard hides.
 */
package search.challenge.presentation;

import app.ui.binding.FragmentSearchLessonBinding;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements KeyboardVisibilityEventListener {
    public final FragmentSearchLessonBinding binding;

    public FocusChangeListener(FragmentSearchLessonBinding fragmentSearchLessonBinding) {
        this.binding = fragmentSearchLessonBinding;
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        FragmentSearchLessonBinding this_with = this.binding;
        SearchChallengeFragment.Companion companion = SearchChallengeFragment.Companion;
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        // Showing the keyboard does nothing; only a hide event clears focus from editSearch, so
        // the field does not stay focused after the keyboard is dismissed.
        if (visible) {
            return;
        }
        this_with.editSearch.clearFocus();
    }
}
