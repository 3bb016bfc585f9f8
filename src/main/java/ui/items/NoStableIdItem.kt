/*
 * StableIdItem that reports -1 as its id and keeps the default -1 hash.
 */
package ui.items

class NoStableIdItem : StableIdItem {

    override fun getItemId(): Long = -1
}
