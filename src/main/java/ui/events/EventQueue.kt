package ui.events

import androidx.lifecycle.t_2
import java.util.LinkedList
import java.util.Queue

class EventQueue : t_2<Queue<Event>>() {

    /**
     * Adds event to queue.
     */
    fun enqueue(event: Event) {
        val events = d() ?: LinkedList<Event>()
        events.add(event)
        j(events)
    }
}
