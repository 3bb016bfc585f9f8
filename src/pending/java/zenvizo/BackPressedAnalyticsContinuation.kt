/*
 * Finishes the lesson through galvenorService, with lessonDetails.id as the old id, lessonId as
 * the new id, and the current custom fields.
 */
package zenvizo

internal class BackPressedAnalyticsContinuation(
    private val viewModel: ZenviZoViewModel
) {
    suspend operator fun invoke() {
        viewModel.galvenorService.finishLessonAndUpdateIntensive(
            oldLessonId = viewModel.lessonDetails.id.toString(),
            newLessonId = viewModel.lessonId,
            customFields = viewModel.currentCustomFields,
        )
    }
}
