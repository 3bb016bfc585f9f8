package volume

/** The guided lesson's volume dialog is the volume settings screen. */
typealias VolumeDialogFragment = volumesettings.VolumeSettingsFragment
