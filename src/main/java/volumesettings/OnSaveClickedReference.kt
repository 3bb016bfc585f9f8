/*
 * Runs the suspend save from a click, inside viewModelScope.
 */
package volumesettings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun VolumeSettingsViewModel.onSaveClicked() {
    viewModelScope.launch {
        saveVolumeSettings()
    }
}
