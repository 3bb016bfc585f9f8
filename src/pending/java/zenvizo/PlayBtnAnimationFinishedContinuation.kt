/*
 * Once the play button animation finishes, starts each player whose URL is present; a null URL
 * skips only that player.
 */
package zenvizo

class PlayBtnAnimationFinishedContinuation(private val viewModel: ZenviZoViewModel) {

    operator fun invoke() {
        viewModel.lessonDetails.hlsAudioUrl?.let { url ->
            viewModel.voiceDetailedPlayer.play(url)
        }

        viewModel.getCurrentLesson().audioUrl?.let { url ->
            viewModel.voicePlayer.play(url)
        }
    }
}
