/*
 * Forwards clicks on the attached view to the back handler of the fragment's view model.
 */
package app.asana.details;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadClickListener implements android.view.View.OnClickListener {
    public final BelreBexFragment fragment;

    public ReloadClickListener(BelreBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BelreBexFragment fragment = this.fragment;
        BelreBexFragment.Companion companion = BelreBexFragment.Companion;
        // Throws if the listener was built with a null fragment, before the view model is touched.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().onBackClicked();
    }
}
