/*
 * Footer item with the fixed id Int.MAX_VALUE and an identity-based content hash.
 */
package ui.items

class FooterItem : AdapterItem {

    override val itemId: Long
        get() = Int.MAX_VALUE.toLong()

    override val contentHash: Int
        get() = super.hashCode()
}
