/*
 * Contract for list adapter items: a stable numeric id plus a hash of the shown content.
 */
package ui.items

interface AdapterItem {

    val itemId: Long

    val contentHash: Int
}
