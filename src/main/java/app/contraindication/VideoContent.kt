package app.contraindication

/** A video the player plays on its own: its content id, title, stream and preview, length (ms) and start (ms). */
data class VideoContent(
    val id: Long,
    val title: String,
    val videoUrl: String?,
    val previewImageUrl: String?,
    val duration: Long,
    val startPosition: Long,
)
