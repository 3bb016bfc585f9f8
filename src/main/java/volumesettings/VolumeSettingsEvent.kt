/*
 * One-off view model events; DismissEvent makes the fragment close the dialog.
 */
package volumesettings

import ui.events.Event

sealed class VolumeSettingsEvent : Event {
    object DismissEvent : VolumeSettingsEvent()

}
