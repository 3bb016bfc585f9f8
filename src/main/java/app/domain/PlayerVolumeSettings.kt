package app.domain

// The player's two volumes as the settings keep them: the video's (music) and the background sound's (effects).

suspend fun SoundsSettingsStorage.setVideoVolume(volume: Int) = setMusicVolume(volume)

suspend fun SoundsSettingsStorage.setSoundVolumeLevel(volume: Int) = setEffectsVolume(volume)
