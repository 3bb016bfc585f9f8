package app.search2;

import app.ui.binding.FragmentSearchLessonBinding;

import rq.b_2;

public final class SearchFocusListener implements b_2 {
    public final FragmentSearchLessonBinding binding;

    public SearchFocusListener(FragmentSearchLessonBinding binding) {
        this.binding = binding;
    }

    @Override // rq.b_2
    public final void a(boolean isVisible) {
        FragmentSearchLessonBinding fragmentSearchLessonBinding = this.binding;
        LessonSearchFragment.Companion companion = LessonSearchFragment.Companion;
        if (isVisible) {
            return;
        }
        fragmentSearchLessonBinding.searchEdit.clearFocus();
    }
}
