/*
 * Forwards each Event it receives, unchanged, to the edit-profile fragment's onEvent handler.
 */
package com.welmetor.yogaclub.feature.main.profile.edit.presentation

import ui.events.Event

class OnEventFunction(private val fragment: EditProfileFragment) : (Event) -> Unit {
    override fun invoke(event: Event) {
        fragment.onEvent(event)
    }
}
