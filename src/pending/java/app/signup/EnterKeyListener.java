/*
 * Key listener for the sign-up fragment that swallows Enter presses while the view model reports
 * loading, and lets every other key pass through.
 */
package app.signup;

import android.view.KeyEvent;
import android.view.View;

import checks.Checks;

public final class EnterKeyListener implements View.OnKeyListener {
    public final SignUpFragment fragment;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        SignUpFragment signUpFragment = this.fragment;
        SignUpFragment.Companion companion = SignUpFragment.Companion;
        Checks.requireParameter(signUpFragment, "this$0");
        // ACTION_DOWN of KEYCODE_ENTER is consumed only while the flag is set
        if (keyEvent.getAction() == 0 && keyCode == 66) {
            // Returning true consumes the key so the view does not act on it; the check runs on
            // each key-down and uses isLoading's value at that moment.
            return Checks.equal(signUpFragment.getViewModel().isLoading.getValue(), Boolean.TRUE);
        }
        return false;
    }

    public EnterKeyListener(SignUpFragment signUpFragment) {
        this.fragment = signUpFragment;
    }
}
