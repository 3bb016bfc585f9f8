/*
 * Immutable view state holding the sound list, which is empty unless one is supplied.
 */
package app.soundplayer

import app.common.observers.ViewState
import sound.ui.SoundUiEntity

data class SoundPlayerViewState(
        val soundsList: List<SoundUiEntity> = emptyList()
) : ViewState
