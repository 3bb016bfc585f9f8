/*
 * Click listener that ignores which view was tapped and sends every tap to the stored fragment's
 * back-press handling. The fragment is fixed at construction, so one listener serves exactly one
 * fragment.
 */
package googlefit.state;

import android.view.View;

import com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectGoogleFitClickListener implements View.OnClickListener {
    public final ConnectGoogleFitFragment fragment;

    public ConnectGoogleFitClickListener(ConnectGoogleFitFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        ConnectGoogleFitFragment fragment = this.fragment;
        ConnectGoogleFitFragment.Companion companion = ConnectGoogleFitFragment.Companion;
        // Throws NullPointerException if the stored fragment is null, so onBackPressed is never
        // reached with a null target.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.onBackPressed();
    }
}
