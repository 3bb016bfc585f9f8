/*
 * Passes each received event straight on to the fragment's onEvent handler.
 */
package app.challenge3

import ui.events.Event

class EventForwarder(private val fragment: ChallengeDayFragment) : Function1<Event, Unit> {
  override fun invoke(event: Event): Unit {
    fragment.onEvent(event)
  }
}
