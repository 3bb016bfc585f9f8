/*
 * Cancels the loaded lesson through galvenorService, using lessonDetails.id as a string.
 */
package zenvizo

internal class BackPressedLogContinuation(
    private val viewModel: ZenviZoViewModel
) {
    suspend operator fun invoke() {
        viewModel.galvenorService.cancelLesson(viewModel.lessonDetails.id.toString())
    }
}
