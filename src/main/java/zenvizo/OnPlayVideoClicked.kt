/*
 * Handles a play-video click by building a play request from the selected lesson's asana and
 * saving the player video mode. It navigates only when the save succeeds, and otherwise reports
 * the error.
 */
package zenvizo

class OnPlayVideoClicked (
    private val viewModel: ZenviZoViewModel
) {
    suspend fun run() {
        val asana = viewModel.lessonDetails.asanaOfLessons[viewModel.selectedLessonIndex]
        val request = LessonDetailRequests.PlayVideoRequest(asana)
        viewModel.savePlayerVideoMode(request).fold(
            {
                viewModel.navigate(ZenviZoViewModel.Companion.ZenviZoNavigateAction.OnPlayVideo)
            }
        ) { t ->
            viewModel.onError(t)
        }
    }
}
