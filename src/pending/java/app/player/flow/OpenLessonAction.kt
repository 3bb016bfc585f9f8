/*
 * Wraps the view model as a no-argument function that opens the lesson whose id the successful
 * lesson request holds.
 */
package app.player.flow

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import lessons.LessonDetailRequests

private class OpenLessonAction(
    private val viewModel: PlayerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.router.openLesson((viewModel.lessonRequest as LessonDetailRequests.Success).lesson.id)
    }
}
