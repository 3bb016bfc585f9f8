package ui.model

/**
 * Playback positions whose no-arg constructor starts both values at zero.
 */
data class TimeLineUiEntity(
    val bufferedPosition: Long,
    val position: Long
) {

    constructor() : this(0, 0)
}
