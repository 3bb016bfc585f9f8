/*
 * An event carrying the positions both filter lists should jump to, with value equality over the
 * two positions.
 */
package filters.presentation

import ui.events.Event

class ScrollFilterPosition(
        val topicsPosition: Int,
        val durationsPosition: Int
) : Event {
    override fun toString(): String {
        return "ScrollFilterContentTo(" +
                "topicsPosition=$topicsPosition, " +
                "durationsPosition=$durationsPosition" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollFilterPosition) return false
        if (topicsPosition != other.topicsPosition) return false
        if (durationsPosition != other.durationsPosition) return false
        return true
    }

    override fun hashCode(): Int {
        var result = topicsPosition
        // Combines both positions, e.g. topics 2 and durations 3 give 31*2+3 = 65.
        result = 31 * result + durationsPosition
        return result
    }
}
