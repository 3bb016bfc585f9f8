/*
 * Keeps the slider's sound level; it reaches storage only on save.
 */
package volumesettings

fun VolumeSettingsViewModel.onSoundVolumeChanged(level: Int) {
    soundVolume = level
}
