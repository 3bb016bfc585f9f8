package app.player

import app.contraindication.VideoContent
import app.lesson.model.LessonDetails

/** What the player is to play next, stored for it by the screen that opens it. */
sealed class PlayerVideoMode {
    /** One video on its own, such as an asana's. */
    data class SingleVideo(val content: VideoContent) : PlayerVideoMode()

    /** A lesson chosen on its details screen. */
    data class Params(val lesson: LessonDetails) : PlayerVideoMode()
}
