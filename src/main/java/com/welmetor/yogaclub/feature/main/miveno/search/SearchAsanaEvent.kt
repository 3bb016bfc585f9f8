/*
 * Declares the single one-off event of the asana search screen, which asks for navigation back.
 */
package com.welmetor.yogaclub.feature.main.miveno.search

import ui.events.Event

sealed class SearchAsanaEvent : Event {
    object NavigateBack : SearchAsanaEvent()
}
