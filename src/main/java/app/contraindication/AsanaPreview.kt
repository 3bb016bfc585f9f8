package app.contraindication

/** An asana as the asana list shows it. */
data class AsanaPreview(val id: Long, val title: String, val titleSanskrit: String?, val imageUrl: String?)
