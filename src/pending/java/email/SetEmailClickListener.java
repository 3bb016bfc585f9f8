/*
 * Click handler that hides the keyboard and then passes a back press to the set-email view model.
 */
package email;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SetEmailClickListener implements View.OnClickListener {
    public final SetEmailFragment fragment;

    public SetEmailClickListener(SetEmailFragment setEmailFragment) {
        this.fragment = setEmailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SetEmailFragment this$0 = this.fragment;
        SetEmailFragment.Companion companion = SetEmailFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The clicked view is unused, and the keyboard closes before back navigation begins.
        this$0.hideKeyboard();
        this$0.getViewModel().onBackPressed();
    }
}
