/*
 * Calls appMemoryStorage for the lesson id on an IO thread, then stores the lesson model mapped to
 * lesson details.
 */
package com.welmetor.yogaclub.feature.player.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.toLessonDetails

internal class LessonPlaybackLoadJob(private val viewModel: PlayerViewModel) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.galvenorService.appMemoryStorage(lessonId = viewModel.lessonId.toString())
        }
        // Starts only once the IO call returns; success dispatches OnResumeCallback, and an error
        // goes to onError.
        viewModel.storeLessonUseCase(viewModel.lessonModel.toLessonDetails())
            .fold(ifSuccess = {
                viewModel.dispatch(OnResumeCallback(viewModel))
            },
                ifError = {
                    viewModel.onError(it)
                })
    }
}
