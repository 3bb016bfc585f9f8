/*
 * Finishes the lesson on an IO thread with the current challenge id and custom fields, then stores
 * the lesson model mapped to challenge details.
 */
package com.welmetor.yogaclub.feature.player.presentation

import com.google.gson.internal.b_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.toChallengeDetails

internal class ChallengePlaybackLoadJob(private val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            viewModel.galvenorService.finishLessonAndUpdateIntensive(
                viewModel.lessonId.toString(),
                viewModel.currentChallengeId,
                viewModel.currentCustomFields
            )
        }
        // Runs only after the finish call returns; success dispatches OnStartCallback, and an
        // error goes to onError instead.
        viewModel.storeLessonUseCase(b_2.e(viewModel.lessonModel.toChallengeDetails()))
            .fold(
                ifSuccess = {
                    viewModel.dispatch(OnStartCallback(viewModel))
                },
                ifError = {
                    viewModel.onError(it)
                }
            )
    }
}
