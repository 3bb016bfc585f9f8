/*
 * Represents a filter option for an unbounded duration, with Int.MAX_VALUE as the default
 * duration. Equality and hashing are written by hand so that the body properties isChecked and
 * enabled count alongside duration.
 */
package app.main.uientity

import ui.items.FilterItem

data class FilterDurationInfiniteUiEntity(
    val duration: Int = Int.MAX_VALUE
) : FilterItem {
    /**
     * Set once from the constructor duration, so the default entity's id is Int.MAX_VALUE as a
     * Long.
     */
    override val itemId: Long = duration.toLong()
    var enabled: Boolean = true
    override var isChecked: Boolean = false

    override fun enable() {
        enabled = true
    }

    /**
     * Delegates to hashCode, so toggling isChecked or enabled changes the content hash even when
     * itemId stays the same.
     */
    override val contentHash: Int get() {
        return this.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterDurationInfiniteUiEntity

        if (duration != other.duration) return false
        if (isChecked != other.isChecked) return false
        return enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + isChecked.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }
}
