/*
 * Shows a bottom-sheet dialog that lists sounds from the view model and passes check and
 * playing-item changes back to it. Save goes through a debounced button. The list is filled by
 * observing the view model's sounds. View model events drive dismissal: a no-op sound event closes
 * the dialog. The dialog also closes whenever it is paused, and every dismissal stops the view
 * model's player delegate, so playback does not outlive the sheet.
 */
package app.soundplayer

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import app.soundplayer.adapter.SoundsAdapter
import androidx.core.content.ContextCompat
import decorations.DividerDecoration as ListDividerDecoration
import utils.FragmentViewBindingProperty
import utils.dpToPx as dimenToPixels
import utils.setDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmetor.yogaclub.R
import ui.events.Event
import com.welmetor.yogaclub.feature.player.databinding.DialogFragmentSoundsBinding
import com.welmetor.yogaclub.feature.soundplayer.SoundPlayerViewModel

class SoundSettingsDialog : HiltSoundDialogFragment() {

    private val bindingDelegate = FragmentViewBindingProperty(this, DialogFragmentSoundsBinding::class)
    private val binding: DialogFragmentSoundsBinding by bindingDelegate
    /**
     * The view model is scoped to this fragment's own viewModelStore, so it lives with the dialog,
     * not with a parent screen.
     */
    private val viewModelDelegate = createViewModelLazy(SoundPlayerViewModel::class, { viewModelStore })
    private val viewModel: SoundPlayerViewModel by viewModelDelegate
    /**
     * Built on first use in onViewCreated; the bound function references send adapter callbacks
     * straight to the view model.
     */
    private val adapterDelegate by lazy<SoundsAdapter> {
        SoundsAdapter(
                viewModel::onSoundCheckedListener,
                viewModel::onSoundPlayingItemChangeListener
        )
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        if (event is NoOpSoundEvent) {
            dismiss()
        }
    }

    /**
     * Pausing closes the sheet, and that dismissal then stops playback through onDismiss.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Forces the sheet fully open, so the whole list shows without a drag.
        with(dialog as BottomSheetDialog) {
            val behavior = behavior
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        with(binding) {
            // Save clicks go through a debounced listener with a 500 ms window.
            btnSaveSoundSettings.setDebouncedClickListener(viewModel::onSoundsDialogSaveClicked, 500L)
            soundsRecyclerView.adapter = adapterDelegate
            // With no item animator, list updates redraw rows in place without change animations.
            soundsRecyclerView.itemAnimator = null
            soundsRecyclerView.addItemDecoration(
                    ListDividerDecoration(
                            ContextCompat.getColor(root.context, R.color.divider_color),
                            dimenToPixels(requireContext(), 46),
                            2
                    )
            )
        }
        observe(viewModel.events, ::onEvent)
        viewModel.sounds.observe(viewLifecycleOwner) {
            adapterDelegate.submitList(it)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.playerDelegate.stop()
    }

    companion object
}
