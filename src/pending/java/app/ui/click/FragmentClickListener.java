/*
 * Click listener shared by two screens and chosen by kind: kind 0 turns on email notifications in
 * EnableNotificationsFragment, and any other kind fires the notifications view model's click
 * event.
 */
package app.ui.click;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.o;

import com.welmetor.yogaclub.R;

import app.notifications.NotificationsFragment;

import app.cast.z1_2;

public final class FragmentClickListener implements View.OnClickListener {
    public final o owner;
    public final int kind;

    public FragmentClickListener(o fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View clickedView) {
        o target;
        // The owner must match the kind, since each branch casts it and a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                target = this.owner;
                EnableNotificationsFragment f = (EnableNotificationsFragment) target;
                z1_2.f(f, "this$0");
                f.onOptionClicked();
                f.emailEnabled = true;
                TextView view = f.getBinding().emailButton;
                // Disabling the button marks email as chosen and blocks repeat clicks.
                view.setEnabled(false);
                view.setText(f.E(R.string.enabled_by_email));
                // Proceeds only once both options are chosen; a disabled push button means push
                // was already enabled.
                if (!f.getBinding().pushButton.isEnabled()) {
                    f.proceed();
                }
                break;
            default:
                target = this.owner;
                NotificationsFragment handler = (NotificationsFragment) target;
                NotificationsFragment.Companion companion = NotificationsFragment.Companion;
                z1_2.f(handler, "this$0");
                handler.getViewModel().clickEvent.call();
        }


    }
}
