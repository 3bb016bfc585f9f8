/*
 * Listens for soft-keyboard visibility changes on the lesson search screen and removes focus from
 * the search text field when the keyboard closes; when the keyboard opens, nothing changes.
 */
package app.search2;

import app.ui.binding.FragmentSearchLessonBinding;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public final class SearchFocusListener implements KeyboardVisibilityEventListener {
    public final FragmentSearchLessonBinding binding;

    public SearchFocusListener(FragmentSearchLessonBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        FragmentSearchLessonBinding fragmentSearchLessonBinding = this.binding;
        LessonSearchFragment.Companion companion = LessonSearchFragment.Companion;
        // Returning early on a visible keyboard means focus is cleared only on the hide event.
        if (isVisible) {
            return;
        }
        fragmentSearchLessonBinding.editSearch.clearFocus();
    }
}
