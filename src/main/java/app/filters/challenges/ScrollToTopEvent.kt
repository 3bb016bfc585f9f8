package app.filters.challenges

import ui.events.Event

class ScrollToTopEvent : Event {

    // Every instance scrolls both lists to the start, so all instances are equal
    override fun equals(other: Any?): Boolean = other is ScrollToTopEvent

    override fun hashCode(): Int = 0

    override fun toString(): String = "ScrollFilterContentTo(topicsPosition=0, durationsPosition=0)"
}
