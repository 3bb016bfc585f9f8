/*
 * A filter chip item whose itemId comes from id and whose contentHash comes from hashCode.
 * Equality and hashing cover id, text, isChecked and enabled, and leave out isGifted.
 */
package ui.items

data class FilterChipUiEntity(
    val id: Int,
    val text: String,
    val isGifted: Boolean,
) : FilterItem {

    override val itemId: Long get() = id.toLong()

    /**
     * Since hashCode includes the mutable isChecked and enabled, this value changes whenever
     * either one is toggled.
     */
    override val contentHash: Int get() = hashCode()

    override var isChecked: Boolean = false

    var enabled = true

    override fun enable() {
        enabled = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterChipUiEntity

        if (id != other.id) return false
        if (text != other.text) return false
        if (isChecked != other.isChecked) return false
        return enabled == other.enabled
    }

    /**
     * isGifted is not part of the hash, so chips that differ only in isGifted hash the same and
     * are equal.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * id + text.hashCode()) + isChecked.hashCode()) + enabled.hashCode()
}
