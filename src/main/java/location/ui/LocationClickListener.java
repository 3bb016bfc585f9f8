/*
 * Click listener for the location screen that closes the soft keyboard and then hands back
 * navigation to the fragment's view model.
 */
package location.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class LocationClickListener implements View.OnClickListener {
    public final LocationFragment fragment;

    public LocationClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        LocationFragment fragment = this.fragment;
        LocationFragment.Companion companion = LocationFragment.Companion;
        // Fails with NullPointerException when the fragment is null, before any keyboard or
        // view-model call.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The keyboard is hidden first, while the fragment's view is still in place, and the back
        // press is delegated after that.
        fragment.hideKeyboard();
        fragment.getViewModel().onBackPressed();
    }
}
