/*
 * Back-button listener that hides the soft keyboard, then tells the sign-in view model the user
 * went back.
 */
package signinemail;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final SignInByEmailFragment fragment;

    public BackClickListener(SignInByEmailFragment signInByEmailFragment) {
        this.fragment = signInByEmailFragment;
    }

    @Override
    public final void onClick(View view) {
        SignInByEmailFragment fragment = this.fragment;
        fragment.hideKeyboard();
        fragment.getViewModel().onBackClicked();
    }
}
