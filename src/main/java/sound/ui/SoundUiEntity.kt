/*
 * Display state for one sound row, with checked and playing flags mutable.
 */
package sound.ui

data class SoundUiEntity(
    val id: Int,
    val title: String,
    val duration: String?,
    var isChecked: Boolean,
    var isPlaying: Boolean,
    val progress: Int,
    val max: Int
)
