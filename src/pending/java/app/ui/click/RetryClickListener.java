/*
 * Retries by calling proceed on the given EnableNotificationsFragment whenever the view is
 * clicked.
 */
package app.ui.click;

import android.view.View;

import app.cast.z1_2;

public final class RetryClickListener implements View.OnClickListener {
    public final EnableNotificationsFragment fragment;

    public RetryClickListener(EnableNotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EnableNotificationsFragment f = this.fragment;
        z1_2.f(f, "this$0");
        // Proceeds whichever notification buttons are still enabled.
        f.proceed();
    }
}
