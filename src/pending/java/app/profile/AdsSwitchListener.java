package app.profile;

import android.widget.CompoundButton;

public final class AdsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final rp.l_2 switchAds;

    public AdsSwitchListener(rp.l_2 switchAds) {
        this.switchAds = switchAds;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean condition) {
        rp.l_2 switchAds = this.switchAds;

        switchAds.invoke(condition);
    }
}
