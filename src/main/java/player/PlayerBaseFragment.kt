package player

import app.player.flow.PlayerFragmentBase
import ui.events.Event
import ui.events.EventQueue

/** The player screen's base: back goes to [handleBack]; its events are followed while it is resumed. */
abstract class PlayerBaseFragment : PlayerFragmentBase() {

    private var eventSource: Pair<EventQueue, (Event) -> Unit>? = null
    private var subscribed = false

    abstract fun handleBack()

    override fun onBackPressed() = handleBack()

    /** Follows [events], handing each to [handler]. */
    fun observe(events: EventQueue, handler: (Event) -> Unit) {
        eventSource = events to handler
        subscribed = true
        observeEvents(events, handler)
    }

    /** Follows the events again after a pause. */
    fun onResumeCheck() {
        val (events, handler) = eventSource ?: return
        if (!subscribed) {
            subscribed = true
            observeEvents(events, handler)
        }
    }

    /** Stops following the events while paused (they wait in their queue). */
    fun unsubscribeFromEvents() {
        eventSource?.first?.removeObservers(viewLifecycleOwner)
        subscribed = false
    }
}
