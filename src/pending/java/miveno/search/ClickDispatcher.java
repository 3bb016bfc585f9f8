/*
 * One click listener shared by three screens, choosing its action from kind. Kind 0 hides the
 * keyboard using the search asana binding root and forwards the click to that screen's view model.
 * Kind 1 forwards the click to the contraindications view model, and any other value closes the
 * start screen.
 */
package miveno.search;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.observers.BaseFragment;
import app.contraindications.ContraindicationsFragment;
import app.util.AsanaOfChallengeLessonMapper;
import runtime.Intrinsics;
import start.StartFragment;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 takes the start screen branch.
     */
    public final int kind;
    
    public final BaseFragment fragment;

       public ClickDispatcher(BaseFragment baseFragment, int i) {
              this.kind = i;
              this.fragment = baseFragment;
       }

       @Override 
       public final void onClick(View view) {
              BaseFragment baseFragment = this.fragment;
              
              switch (this.kind) {
                     case 0:
                            SearchAsanaFragment.Companion companion = SearchAsanaFragment.Companion;
                            // The fragment must be the type matching kind; a mismatch fails this
                            // cast with ClassCastException on click, not at construction.
                            SearchAsanaFragment searchAsanaFragment = (SearchAsanaFragment) baseFragment;
                            Intrinsics.f(searchAsanaFragment, "this$0");
                            ConstraintLayout root = searchAsanaFragment.getBinding().root;
                            Intrinsics.e(root, "binding.root");
                            AsanaOfChallengeLessonMapper.hideKeyboard(root);
                            searchAsanaFragment.getViewModel().onActionClick();
                            return;
                     case 1:
                            ContraindicationsFragment.Companion companion2 = ContraindicationsFragment.Companion;
                            ContraindicationsFragment contraindicationsFragment = (ContraindicationsFragment) baseFragment;
                            Intrinsics.f(contraindicationsFragment, "this$0");
                            contraindicationsFragment.getViewModel().onActionClick();
                            return;
                     // Example: kind 2, or -1, lands here and needs a StartFragment.
                     default:
                            StartFragment.Companion companion3 = StartFragment.Companion;
                            StartFragment startFragment = (StartFragment) baseFragment;
                            Intrinsics.f(startFragment, "this$0");
                            startFragment.close();
                            return;
              }
       }
}
