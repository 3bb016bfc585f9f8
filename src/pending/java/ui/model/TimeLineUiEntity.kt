package ui.model

data class TimeLineUiEntity(
    val bufferedPosition: Long,
    val playbackPosition: Long
) {

    constructor() : this(0, 0)
}
