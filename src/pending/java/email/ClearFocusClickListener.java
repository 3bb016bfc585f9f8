/*
 * Click handler for the set-email screen that clears focus from the email field and then hides the
 * keyboard through the fragment.
 */
package email;

import android.view.View;

import app.ui.binding.FragmentSetEmailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClearFocusClickListener implements View.OnClickListener {
    public final FragmentSetEmailBinding binding;
    public final SetEmailFragment fragment;

    public ClearFocusClickListener(FragmentSetEmailBinding fragmentSetEmailBinding, SetEmailFragment setEmailFragment) {
        this.binding = fragmentSetEmailBinding;
        this.fragment = setEmailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentSetEmailBinding this_with = this.binding;
        SetEmailFragment this$0 = this.fragment;
        SetEmailFragment.Companion companion = SetEmailFragment.Companion;
        Intrinsics.checkNotNullParameter(this_with, "$this_with");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The clicked view is ignored; only the binding and fragment captured at construction are
        // used. Focus is dropped before the keyboard is hidden.
        this_with.emailField.clearFocus();
        this$0.hideKeyboard();
    }
}
