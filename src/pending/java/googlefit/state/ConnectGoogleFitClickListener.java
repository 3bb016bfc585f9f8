package googlefit.state;

import android.view.View;

import com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitFragment;

import y9.z1_2;

public final class ConnectGoogleFitClickListener implements View.OnClickListener {
    public final ConnectGoogleFitFragment fragment;

    public ConnectGoogleFitClickListener(ConnectGoogleFitFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        ConnectGoogleFitFragment fragment = this.fragment;
        ConnectGoogleFitFragment.Companion companion = ConnectGoogleFitFragment.Companion;
        z1_2.f(fragment, "this$0");
        fragment.L0();
    }
}
