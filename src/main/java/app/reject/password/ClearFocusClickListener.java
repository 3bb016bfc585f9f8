/*
 * Click listener for the reject password screen that drops focus from the email field and hides
 * the soft keyboard, using the binding and fragment it was built with.
 */
package app.reject.password;

import android.view.View;

import app.common.observers.BaseFragment;
import app.ui.binding.RejectPasswordBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ClearFocusClickListener implements View.OnClickListener {

    public final RejectPasswordBinding dialogBinding;
    public final RejectPasswordFragment fragment;

    public ClearFocusClickListener(RejectPasswordBinding dialogBinding, RejectPasswordFragment fragment) {
        this.dialogBinding = dialogBinding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RejectPasswordBinding dialogBinding = this.dialogBinding;
        BaseFragment baseFragment = this.fragment;
        RejectPasswordFragment.Companion companion = RejectPasswordFragment.Companion;
        // Throws at once if either captured reference is null, before any view is touched.
        Intrinsics.checkNotNullParameter(dialogBinding, "$this_with");
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        dialogBinding.email.clearFocus();
        baseFragment.hideKeyboard();
    }
}
