/*
 * Builds and shows a popup over the player fragment for the given BelroVioPopUpData. It inflates
 * the layout against the fragment's root without attaching it, sizes the window to match that
 * root, and fills the practice and title text from the data. Each control is then wired to a
 * handler that receives the fragment, the popup or the binding, and a dismiss listener tied to the
 * fragment is set before the popup is shown.
 */
package com.welmetor.yogaclub.feature.player.presentation

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.PopupWindow
import com.welmetor.yogaclub.R
import databinding.ControlsBinding
import ui.model.BelroVioPopUpData
import listeners.CheckedChangeListener
import player.DontGiveUpDismissListener
import app.player.flow.PlayerControlsClickHandler
import app.player.flow.PopupDismissClickHandler
import app.player.flow.SubtitleToggleClickHandler
import viewutils.bindView
import viewutils.debounceClicks

class ShowBelroVioDialogReference(
    private val fragment: PlayerFragment
) : Function1<BelroVioPopUpData, Unit> {

    override fun invoke(p1: BelroVioPopUpData) {
        with(fragment) {
            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.popup_dont_t_give_up_player, getBinding().root, false)
            // The size comes from the root's current width and height, so a root that has not yet
            // been laid out gives a zero-sized window.
            val popup = PopupWindow(view, getBinding().root.width, getBinding().root.height)
            popup.elevation = 4f
            popup.isOutsideTouchable = true
            popup.isFocusable = false

            val binding = bindView(ControlsBinding::class, popup.contentView)
            binding.tvPracticeTime.text = "${getString(R.string.video_this_time_your_yoga_practice_was, p1.practice.userName)} ${
                getString(
                    R.string.video_this_time_your_yoga_practice_was2,
                    p1.practice.pairTime
                )
            }"
            binding.tvTitle.text = getString(R.string.don_t_give_up, p1.name)
            // All three clickable controls are debounced with the same 500L interval.
            binding.btnExit.debounceClicks(
                500L,
                PlayerControlsClickHandler(
                    this
                )
            )
            binding.btnContinue.debounceClicks(
                500L,
                PopupDismissClickHandler(
                    popup,
                    this
                )
            )
            binding.radioButton.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
            binding.clickableLayerRB.debounceClicks(
                500L,
                SubtitleToggleClickHandler(
                    binding
                )
            )
            popup.setOnDismissListener(DontGiveUpDismissListener(this))
            // A failure to show is logged and swallowed, so the popup stays unshown and nothing
            // else reacts.
            try {
                popup.showAtLocation(view, Gravity.START, 0, 0)
            } catch (e: Exception) {
                Log.e("testEx","error", e)
            }
        }
    }
}
