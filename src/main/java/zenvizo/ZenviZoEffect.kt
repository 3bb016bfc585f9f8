/*
 * Lists the one-off events the ZenviZo view model can emit. Objects are signals without data, and
 * data classes carry values such as progress maxima, time markers, an asana id or a share link.
 */
package zenvizo

import ui.events.Event

sealed class ZenviZoEffect: Event {
    object ShowLessonIntro: ZenviZoEffect()
    object ShowLessonRestart: ZenviZoEffect()
    object ShowLessonComplete: ZenviZoEffect()
    object ShowLessonOutro: ZenviZoEffect()
    object ShowLessonLoading: ZenviZoEffect()
    object ShowLessonFinished: ZenviZoEffect()
    data class ShowIxlaFen(val asanaId: Long) : ZenviZoEffect()
    data class ShowBelroVioDialog(val totalLessonProgress: Long) : ZenviZoEffect() {
        /**
         * Accepts an Int progress value and widens it to Long, so 75 becomes 75L.
         */
        constructor(totalLessonProgress: Int) : this(totalLessonProgress.toLong())
    }
    data class SetTotalProgressMax(val max: Int, val timeMarkers: List<Int>) : ZenviZoEffect()
    data class SetCurrentAsanaProgressMax(val max: Int) : ZenviZoEffect()
    data class ShareLesson(val link: String) : ZenviZoEffect()
    object ShowLessonStarted : ZenviZoEffect()
    object PlaybackStopped : ZenviZoEffect()
    object ShowVolumeSettings : ZenviZoEffect()
}
