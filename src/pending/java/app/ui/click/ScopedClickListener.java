/*
 * Click listener that dispatches on kind: kind 0 handles the push option in
 * EnableNotificationsFragment, kind 1 submits the reject-password form, and any other kind invokes
 * a stored callback. The owner's type must match its kind, because each branch casts it.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import com.welmetor.yogaclub.R;

import app.reject.password.RejectPasswordFragment;

import app.cast.z1_2;

public final class ScopedClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ScopedClickListener(Object listener, int kind) {
        this.kind = kind;
        this.owner = listener;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (kind) {
            case 0:
                Object target = this.owner;
                EnableNotificationsFragment fragment = (EnableNotificationsFragment) target;
                z1_2.f(fragment, "this$0");
                // With leaveOnPushClick set, the click leaves the screen and sends the host's
                // close event instead of turning on push.
                if (fragment.leaveOnPushClick) {
                    fragment.n().Y();
                    fragment.onLeave();
                    fragment.hostViewModel.closeEvent.send();
                } else {
                    fragment.onOptionClicked();
                    fragment.pushEnabled = true;
                    TextView button = fragment.getBinding().pushButton;
                    button.setEnabled(false);
                    button.setText(fragment.E(R.string.enabled_push));
                    // Mirrors the email handler: once both buttons are disabled, both options are
                    // chosen and the flow proceeds.
                    if (!fragment.getBinding().emailButton.isEnabled()) {
                        fragment.proceed();
                    }
                }
                break;
            case 1:
                target = this.owner;
                RejectPasswordFragment f = (RejectPasswordFragment) target;
                RejectPasswordFragment.Companion companion = RejectPasswordFragment.Companion;
                z1_2.f(f, "this$0");
                f.hideKeyboard();
                f.getViewModel().submit();
                break;
            default:
                target = this.owner;
                // In this branch the owner is a callback object, not a fragment, and it is invoked
                // with no arguments.
                rp.a_2 listener = (rp.a_2) target;
                z1_2.f(listener, "$listener");
                listener.invoke();
        }
    }
}
