/*
 * Groups an optional ad URL, a video URL and a selected sound index.
 */
package app.playback.model

internal data class PlayingContent(
    val adUrl: String?,
    val videoUrl: String,
    val selectedSoundIndex: Int
)
