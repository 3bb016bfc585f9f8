/*
 * Snapshot the fragment renders; fields default to zero levels and an unchecked box.
 */
package volumesettings

import app.common.observers.ViewState

data class VolumeSettingsViewState(
    val voiceVolumeLevel : Int = 0,
    val soundVolumeLevel : Int = 0,
    val isNeedDetailedInstructions: Boolean = false
) : ViewState
