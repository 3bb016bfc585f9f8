/*
 * One-off events of the miveno list screen: the content was updated, or a refresh was requested.
 */
package com.welmetor.yogaclub.feature.main.miveno.list.presentation

import ui.events.Event

sealed class MivenoEvent : Event {
    object ContentUpdated : MivenoEvent()
    object RefreshRequested : MivenoEvent()

}
