/*
 * Starts the gallery flow by asking the fragment's permission launcher for read access to external
 * storage.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

class OpenGalleryFunction(private val fragment: EditProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.launcherPermissions.launch(
            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        )
    }
}
