package app.player.flow;

import android.widget.CompoundButton;

import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment;

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel;

import app.cast.z1_2;

public final class PlayerToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PlayerFragment fragment;

    public PlayerToggleListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PlayerFragment owner = fragment;
        PlayerFragment.Companion companion = PlayerFragment.Companion;
        z1_2.f(owner, "this$0");
        PlayerViewModel model = owner.getViewModel();
        a9.w_2.e(d.e_2.j(model), null, 0, new SetNeedDetailInstructionsCoroutine(model, isChecked, null), 3);
    }
}
