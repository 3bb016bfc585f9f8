package location.ui;

import android.view.View;

import y9.z1_2;

public final class LocationClickListener implements View.OnClickListener {
    public final LocationFragment fragment;

    public LocationClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        LocationFragment fragment = this.fragment;
        LocationFragment.LocationFragmentCompanion companion = LocationFragment.Companion;
        z1_2.f(fragment, "this$0");
        fragment.H0();
        fragment.getViewModel().onBackPressed();
    }
}
