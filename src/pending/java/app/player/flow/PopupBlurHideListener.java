/*
 * When a popup is dismissed, hides the player's blur overlay, stores a new value in
 * lastVolumeClickTime and pushes a copied view state to the view model.
 */
package app.player.flow;

import android.view.View;
import android.widget.PopupWindow;

import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment;

import app.cast.z1_2;

import app.common.observers.BaseViewModel;

public final class PopupBlurHideListener implements PopupWindow.OnDismissListener {
    public final PlayerFragment fragment;

    public PopupBlurHideListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        PlayerFragment owner = fragment;
        PlayerFragment.Companion companion = PlayerFragment.Companion;
        z1_2.f(owner, "this$0");
        View view = owner.getBinding().blurView;
        z1_2.e(view, "binding.blurView");
        // INVISIBLE keeps the overlay's layout space, unlike GONE.
        view.setVisibility(View.INVISIBLE);
        owner.lastVolumeClickTime = new mr.a_2().u;
        BaseViewModel model = owner.getViewModel();
        // The current state is copied with these arguments and the 3839 mask, then set back as the
        // new state.
        model.setState(PlayerViewState.copy((PlayerViewState) model.getState(), null, null, null, null, null, null, 0, null, false, false, false, null, 3839));
    }


}
