/*
 * Keeps the slider's voice level; it reaches storage only on save.
 */
package volumesettings

fun VolumeSettingsViewModel.onVoiceVolumeChanged(level: Int) {
    voiceVolume = level
}
