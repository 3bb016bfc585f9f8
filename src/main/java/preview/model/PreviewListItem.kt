/*
 * Contract for preview list entries: each one supplies a view type and an item id.
 */
package preview.model

interface PreviewListItem {
    fun viewType(): Int
    fun getItemId(): Long
}
