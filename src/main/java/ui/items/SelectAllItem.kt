/*
 * Select-all filter entry with a fixed Long.MAX_VALUE id and a matching hash. Its checked flag
 * reads and writes the public selected field, and enable does nothing.
 */
package ui.items

class SelectAllItem : FilterItem {

    override val itemId: Long
        get() = Long.MAX_VALUE

    override val contentHash: Int
        get() = Long.MAX_VALUE.hashCode()

    override fun enable() {
    }

    var selected = false

    override var isChecked: Boolean
        get() = selected
        set(value) {
            selected = value
        }
}
