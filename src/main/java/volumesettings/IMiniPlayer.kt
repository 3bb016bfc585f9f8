package volumesettings

/** An activity that plays a lesson's voice outside the lesson's screen; the volume dialog stops it. */
interface IMiniPlayer {
    fun stopVoice()
}
