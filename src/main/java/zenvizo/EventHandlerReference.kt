/*
 * Forwards every Event it receives to the fragment's onEvent handler.
 */
package zenvizo

import ui.events.Event

class EventHandlerReference(private val fragment: ZenviZoFragment) : (Event) -> Unit {
    override fun invoke(index: Event) {
        with(fragment) { onEvent(index) }
    }
}
