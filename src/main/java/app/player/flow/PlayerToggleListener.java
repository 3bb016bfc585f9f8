/*
 * Forwards a checkbox toggle on the player screen to the view model as the
 * detail-instructions-later flag.
 */
package app.player.flow;

import android.widget.CompoundButton;

import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment;

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel;


public final class PlayerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PlayerFragment fragment;

    public PlayerToggleListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PlayerFragment owner = fragment;
        PlayerFragment.Companion companion = PlayerFragment.Companion;
        PlayerViewModel model = owner.getViewModel();
        // The checked state is passed through unchanged, so unchecking clears the flag just as
        // checking sets it.
        PlayerFlowMembersKt.setNeedDetailInstructionsLater(model, isChecked);
    }
}
