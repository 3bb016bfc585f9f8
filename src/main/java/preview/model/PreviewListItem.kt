package preview.model

sealed interface PreviewListItem {
    fun viewType(): Int
    fun getItemId(): Long
}
