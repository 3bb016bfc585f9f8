/*
 * Click listener that drops focus from both the email and password inputs and then hides the
 * keyboard.
 */
package signinemail;

import android.view.View;

import app.ui.binding.FragmentSignInByEmailBinding;

public final class ClearFocusClickListener implements View.OnClickListener {
    public final FragmentSignInByEmailBinding binding;
    public final SignInByEmailFragment owner;

    public ClearFocusClickListener(FragmentSignInByEmailBinding fragmentSignInByEmailBinding, SignInByEmailFragment signInByEmailFragment) {
        this.binding = fragmentSignInByEmailBinding;
        this.owner = signInByEmailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Both inputs are cleared so that neither keeps focus once the keyboard is closed.
        this.binding.emailInput.clearFocus();
        this.binding.passwordInput.clearFocus();
        this.owner.hideKeyboard();
    }
}
