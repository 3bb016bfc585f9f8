/*
 * Callable cleanup that stops playback through playerDelegate before it asks the navigator to
 * close.
 */
package lessondetails2

import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsViewModel

class ViewModelCleanupAction(
    private val model: LessonDetailsViewModel
) : Function0<Unit> {
    override fun invoke() {
        model.playerDelegate.stop()
        model.navigator.close()
    }
}
