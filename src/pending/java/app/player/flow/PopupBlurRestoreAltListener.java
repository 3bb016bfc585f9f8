/*
 * When a popup is dismissed, hides the blur overlay, stores a new value in lastSoundsClickTime and
 * tells the view model that the popup closed.
 */
package app.player.flow;

import android.view.View;
import android.widget.PopupWindow;

import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment;

import app.cast.z1_2;

import app.ui.HtmlTextSetter;

public final class PopupBlurRestoreAltListener implements PopupWindow.OnDismissListener {
    public final PlayerFragment fragment;

    public PopupBlurRestoreAltListener(PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        PlayerFragment owner = fragment;
        PlayerFragment.Companion companion = PlayerFragment.Companion;
        z1_2.f(owner, "this$0");
        View blurView = owner.getBinding().blurView;
        z1_2.e(blurView, "binding.blurView");
        HtmlTextSetter.makeInvisible(blurView);
        owner.lastSoundsClickTime = new mr.a_2().u;
        // Unlike the volume popup listener, which rewrites the state directly, this listener hands
        // the change to the view model's onPopupDismissed.
        owner.getViewModel().onPopupDismissed();

    }
}
