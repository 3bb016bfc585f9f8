/*
 * Item contract with a required id and a content hash that defaults to -1.
 */
package ui.items

interface StableIdItem {

    fun getItemId(): Long

    fun getContentHash() = -1

}
