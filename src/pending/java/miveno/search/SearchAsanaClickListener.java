/*
 * Click listener for the search asana screen that does the same as kind 0 of ClickDispatcher: it
 * hides the keyboard using the binding's root view and then forwards the click to the view model's
 * onActionClick.
 */
package miveno.search;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.AsanaOfChallengeLessonMapper;
import runtime.Intrinsics;

public final class SearchAsanaClickListener implements View.OnClickListener {
       public final SearchAsanaFragment fragment;

       public SearchAsanaClickListener(SearchAsanaFragment searchAsanaFragment) {
              this.fragment = searchAsanaFragment;
       }

       @Override
       public final void onClick(View view) {
              SearchAsanaFragment fragment = this.fragment;
              SearchAsanaFragment.Companion companion = SearchAsanaFragment.Companion;
              Intrinsics.f(fragment, "this$0");
              ConstraintLayout root = fragment.getBinding().root;
              Intrinsics.e(root, "binding.root");
              AsanaOfChallengeLessonMapper.hideKeyboard(root);
              fragment.getViewModel().onActionClick();
       }
}
