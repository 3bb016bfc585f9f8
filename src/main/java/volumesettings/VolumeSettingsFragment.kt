/*
 * Connects a volume settings dialog to its view model: two seek bars and a checkbox send user
 * input to the view model, its state writes the levels and checkbox back into the views, and its
 * events can close the dialog.
 */
package volumesettings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import utils.FragmentViewBindingProperty
import app.ui.SeekBarListenerAdapter
import com.welmetor.yogaclub.core.databinding.DialogFragmentVolumeSettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import ui.events.Event

@AndroidEntryPoint
class VolumeSettingsFragment : BaseEventFragment() {
    companion object

    private val binding by FragmentViewBindingProperty(this, DialogFragmentVolumeSettingsBinding::class)

    private val viewModel: VolumeSettingsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The close button only calls onSaveClicked; the dialog closes when onEvent receives a
        // DismissEvent.
        binding.btnClose.onSafeClick(viewModel::onSaveClicked, 500L)
        binding.seekBarVoiceVolume.setOnSeekBarChangeListener(
            SeekBarListenerAdapter(viewModel::onVoiceVolumeChanged)
        )
        binding.seekBarSoundVolume.setOnSeekBarChangeListener(
            SeekBarListenerAdapter(viewModel::onSoundVolumeChanged)
        )
        // Toggling also stops voice playback in the host activity if it implements IMiniPlayer;
        // otherwise the safe cast makes this a no-op.
        binding.checkBoxDetailedInstructions.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isNeedDetailedInstructions = isChecked
            (activity as? IMiniPlayer)?.stopVoice()
        }

        observeEvents(viewModel.events, ::onEvent)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; each state
        // overwrites all three controls.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.seekBarVoiceVolume.progress = state.voiceVolumeLevel
            binding.seekBarSoundVolume.progress = state.soundVolumeLevel
            binding.checkBoxDetailedInstructions.isChecked = state.isNeedDetailedInstructions
        }
    }

    override fun onEvent(event: Event) {
        // The base handling runs first for every event, and only DismissEvent gets extra handling
        // here.
        super.onEvent(event)
        when (event) {
            is VolumeSettingsEvent.DismissEvent -> closeDialog()
        }
    }
}
