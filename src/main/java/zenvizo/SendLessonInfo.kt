/*
 * Sends a lesson's progress through the view model, then opens a lesson result screen chosen by
 * the reply: one with several images, one with a single image link, or the plain screen.
 */
package zenvizo

import android.util.Log
import kotlin.jvm.internal.Ref
import player.domain.SendLessonInfoUseCase

class SendLessonInfo (
    private val viewModel: ZenviZoViewModel,
    private val lessonId: Long,
    private val progressRef: Ref.ObjectRef<Int>,
    private val progress: Int
) {
    suspend fun run() {
        // This reads progressRef.element when run executes, while the navigation calls below use
        // the progress value fixed at construction.
        SendLessonInfoUseCase.Params(lessonId, progressRef.element)
            .let {
                viewModel.sendLessonInfo(it).fold(
                    { result ->
                        if (result.images.isNotEmpty()) {
                            viewModel.navigator.openLessonResultWithImages(result.images.asIterable(), lessonId, progress, result.imageLink)
                        } else {
                            result.imageLink?.let {
                                Log.e("testSharImage", it)
                                viewModel.navigator.openLessonResultWithImage(lessonId, progress, it)
                            } ?: run {
                                viewModel.navigator.openLessonResult()
                            }
                        }
                    }
                ) { t ->
                    viewModel.onError(t)
                    // On failure the error is reported, and the plain result screen still opens.
                    viewModel.navigator.openLessonResult()
                }
            }
    }
}
