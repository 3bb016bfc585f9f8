/*
 * Forwards each received Event to PlayerFragment.onEvent, for use as a callback.
 */
package com.welmetor.yogaclub.feature.player.presentation

import ui.events.Event

class OnEventReference(
    private val fragment: PlayerFragment
) : Function1<Event, Unit> {

    override fun invoke(p1: Event) {
        fragment.onEvent(p1)
    }
}
