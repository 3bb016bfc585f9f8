/*
 * Adapts a switch's checked-state changes to a Kotlin one-argument function, passing the new
 * boolean and ignoring which button fired.
 */
package app.profile;

import android.widget.CompoundButton;

public final class AdsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final kotlin.jvm.functions.Function1 switchAds;

    public AdsSwitchListener(kotlin.jvm.functions.Function1 switchAds) {
        this.switchAds = switchAds;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean condition) {
        kotlin.jvm.functions.Function1 switchAds = this.switchAds;

        switchAds.invoke(condition);
    }
}
