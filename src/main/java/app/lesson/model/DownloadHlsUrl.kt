/*
 * Holds one downloadable HLS stream with its byte size and quality label.
 */
package app.lesson.model

data class DownloadHlsUrl(
    val id: Int,
    val size: Long,
    val url: String,
    val name: String,
    val quality: String
)
