package ui.events

import androidx.lifecycle.MutableLiveData
import java.util.LinkedList
import java.util.Queue

class EventQueue : MutableLiveData<Queue<Event>>() {

    /**
     * Adds event to queue.
     */
    fun enqueue(event: Event) {
        val events = value ?: LinkedList<Event>()
        events.add(event)
        value = events
    }

    operator fun plusAssign(event: Event) = enqueue(event)

    /** Adds [event] to the queue; it is always taken. */
    fun tryEmit(event: Event): Boolean {
        enqueue(event)
        return true
    }

    fun send(event: Event) = enqueue(event)

    fun setValue(event: Event) = enqueue(event)

    /** Runs [block] on the queue (an empty one when there is none yet) and publishes it. */
    fun update(block: Queue<Event>.() -> Unit) {
        val events = value ?: LinkedList<Event>()
        events.block()
        value = events
    }
}
