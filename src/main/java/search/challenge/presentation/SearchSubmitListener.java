/*
 * Click handler on the search challenge screen that hides the soft keyboard and then asks the view
 * model to navigate back.
 */
package search.challenge.presentation;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import keyboard.KeyboardKt;

public final class SearchSubmitListener implements View.OnClickListener {
    public final SearchChallengeFragment fragment;

    public SearchSubmitListener(SearchChallengeFragment searchChallengeFragment) {
        this.fragment = searchChallengeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchChallengeFragment this$0 = this.fragment;
        SearchChallengeFragment.Companion companion = SearchChallengeFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The keyboard is hidden through the binding's root view, so the fragment's binding must
        // exist when the click arrives. The keyboard closes before navigation starts.
        ConstraintLayout root = this$0.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        KeyboardKt.hideKeyboard(root);
        this$0.getViewModel().navigateBack();
    }
}
