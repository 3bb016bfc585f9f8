/*
 * Sealed events for the edit-profile screen; UserLoaded carries a loaded User.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

import app.model.User
import ui.events.Event

sealed class EditProfileEvent: Event {
    class UserLoaded(val user: User): EditProfileEvent()
}
