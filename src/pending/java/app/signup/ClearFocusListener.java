/*
 * Click handler that removes focus from the four sign-up text inputs and then hides the keyboard
 * through the fragment, so one click on the bound view ends editing.
 */
package app.signup;

import android.view.View;

import app.common.observers.BaseFragment;
import app.ui.binding.SignUpBinding;

import checks.Checks;

public final class ClearFocusListener implements View.OnClickListener {
    public final SignUpBinding binding;
    public final SignUpFragment fragment;

    @Override
    public final void onClick(View view) {
        SignUpBinding signUpBinding = this.binding;
        BaseFragment baseFragment = this.fragment;
        SignUpFragment.Companion companion = SignUpFragment.Companion;
        Checks.requireParameter(signUpBinding, "$this_with");
        Checks.requireParameter(baseFragment, "this$0");
        // All four inputs are cleared so none keeps focus after the keyboard is hidden; an input
        // added to the binding would need its own line here.
        signUpBinding.nameInput.clearFocus();
        signUpBinding.emailInput.clearFocus();
        signUpBinding.passwordInput.clearFocus();
        signUpBinding.repeatPasswordInput.clearFocus();
        baseFragment.hideKeyboard();
    }

    public ClearFocusListener(SignUpBinding signUpBinding, SignUpFragment signUpFragment) {
        this.binding = signUpBinding;
        this.fragment = signUpFragment;
    }
}
