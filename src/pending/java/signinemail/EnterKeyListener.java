/*
 * Key listener that submits the sign-in form when Enter is pressed, hiding the keyboard first.
 */
package signinemail;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    public final SignInByEmailFragment fragment;

    public EnterKeyListener(SignInByEmailFragment signInByEmailFragment) {
        this.fragment = signInByEmailFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        SignInByEmailFragment fragment = this.fragment;
        boolean handled;
        // Only ACTION_DOWN counts, so one press submits once rather than again on ACTION_UP; other
        // keys return false, so the view still handles them, for example typed characters.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            fragment.hideKeyboard();
            fragment.getViewModel().onSubmit();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
