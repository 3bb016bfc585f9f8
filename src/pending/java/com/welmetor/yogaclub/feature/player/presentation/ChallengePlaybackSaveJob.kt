/*
 * Starts the lesson through galvenorService on the caller's dispatcher, using the lesson id's
 * string form.
 */
package com.welmetor.yogaclub.feature.player.presentation

internal class ChallengePlaybackSaveJob(private val viewModel: PlayerViewModel) {
    suspend operator fun invoke() {
        viewModel.galvenorService.startLesson(viewModel.lessonId.toString())
    }
}
