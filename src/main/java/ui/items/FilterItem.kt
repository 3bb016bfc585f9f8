/*
 * Contract for filter entries: id, content hash, mutable checked flag and an enable hook.
 */
package ui.items

interface FilterItem {

    val itemId: Long

    val contentHash: Int

    var isChecked: Boolean

    fun enable()
}
