package app.domain

/** The guided lesson's voice volume, kept where its lesson reads it (ObserveSoundsSettingsUseCase). */
suspend fun SoundsSettingsStorage.setVoiceVolumeLevel(volume: Int) = setSoundsVolume(volume)
