/*
 * Fallback preview item that reports -1 for both its id and its view type.
 */
package preview.model

class UnidentifiedItem : PreviewListItem {
    override fun getItemId(): Long = -1
    override fun viewType(): Int = -1
}
