/*
 * Key listener that submits the sign-up form on Enter: it hides the keyboard, calls the view
 * model's submit, and consumes the key.
 */
package app.signup;

import android.view.KeyEvent;
import android.view.View;

import checks.Checks;

public final class SubmitKeyListener implements View.OnKeyListener {
    public final SignUpFragment fragment;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean z;
        SignUpFragment signUpFragment = this.fragment;
        SignUpFragment.Companion companion = SignUpFragment.Companion;
        Checks.requireParameter(signUpFragment, "this$0");
        // ACTION_DOWN of KEYCODE_ENTER submits the form
        if (keyEvent.getAction() == 0 && keyCode == 66) {
            signUpFragment.hideKeyboard();
            signUpFragment.getViewModel().submit();
            z = true;
        } else {
            // Other keys and the key-up half of Enter return false, so the view handles them as
            // usual; only ACTION_DOWN triggers, which gives one submit per press.
            z = false;
        }
        return z;
    }

    public SubmitKeyListener(SignUpFragment signUpFragment) {
        this.fragment = signUpFragment;
    }
}
