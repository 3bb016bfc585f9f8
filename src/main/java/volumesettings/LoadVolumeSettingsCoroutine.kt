/*
 * Loads the stored sound and voice volume levels and the detailed-instructions flag into the view
 * model, then publishes them in its view state for the fragment to render.
 */
package volumesettings

import androidx.lifecycle.viewModelScope
import either.onSuccess
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

fun VolumeSettingsViewModel.loadVolumeSettings() {
    viewModelScope.launch {
        // combine emits again whenever either use case flow emits, pairing the latest result of
        // each.
        combine(
            soundVolumeUseCase(Unit),
            voiceVolumeUseCase(Unit)
        ) { sound, voice ->
            // A level that was never stored falls back to full volume
            sound.onSuccess { soundVolume = it ?: 100 }
            // On failure a field keeps its earlier value, so the pair still carries the last
            // loaded or slider-set level.
            voice.onSuccess { voiceVolume = it ?: 100 }
            soundVolume to voiceVolume
        }.collect { (sound, voice) ->
            viewModelScope.launch {
                // first() takes the flag's current value and ends that subscription;
                // saveVolumeSettings later writes this field back.
                isNeedDetailedInstructions = notificationsSettingsStore.observeNeedDetailedInstructions().first()
                currentState = currentState.copy(
                    voiceVolumeLevel = voice,
                    soundVolumeLevel = sound,
                    isNeedDetailedInstructions = notificationsSettingsStore.observeNeedDetailedInstructions().first()
                )
            }
        }
    }
}
