/*
 * Key listener that turns an Enter key press on the reject password screen into hiding the
 * keyboard and asking the view model to send its message.
 */
package app.reject.password;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EnterKeyListener implements View.OnKeyListener {
    public final RejectPasswordFragment fragment;

    public EnterKeyListener(RejectPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        RejectPasswordFragment rejectPasswordFragment = this.fragment;
        RejectPasswordFragment.Companion companion = RejectPasswordFragment.Companion;
        Intrinsics.checkNotNullParameter(rejectPasswordFragment, "this$0");
        boolean z = false;
        // Key down of the Enter key submits the form.
        if (keyEvent.getAction() == 0 && i == 66) {
            rejectPasswordFragment.hideKeyboard();
            rejectPasswordFragment.getViewModel().sendMessage();
            z = true;
        }
        // True consumes only the Enter key-down; the key-up (action 1) and every other key return
        // false and pass on to default handling.
        return z;
    }
}
