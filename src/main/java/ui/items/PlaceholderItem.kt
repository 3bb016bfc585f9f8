/*
 * Placeholder item whose id and content hash are both fixed at -1 for every instance.
 */
package ui.items

class PlaceholderItem : AdapterItem {

    override val itemId: Long
        get() = -1

    override val contentHash: Int
        get() = -1

}
