/*
 * Back-button click handler for the sign-up screen: it hides the keyboard, then tells the
 * fragment's view model that back was pressed.
 */
package app.signup;

import android.view.View;

import checks.Checks;

public final class BackButtonListener implements View.OnClickListener {
    public final SignUpFragment fragment;

    @Override
    public final void onClick(View view) {
        SignUpFragment signUpFragment = this.fragment;
        SignUpFragment.Companion companion = SignUpFragment.Companion;
        // The fragment reference goes through Checks.requireParameter before it is used.
        Checks.requireParameter(signUpFragment, "this$0");
        signUpFragment.hideKeyboard();
        signUpFragment.getViewModel().onBackClick();
    }

    public BackButtonListener(SignUpFragment signUpFragment) {
        this.fragment = signUpFragment;
    }
}
