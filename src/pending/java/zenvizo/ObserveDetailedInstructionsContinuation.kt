/*
 * Collects the detailed-instructions flag flow and switches which of two voice players is audible.
 * True mutes voicePlayer and gives voiceDetailedPlayer currentVoiceVolume. False does the reverse.
 * invokeSuspend suspends until the flow completes or the coroutine is cancelled.
 */
package zenvizo

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveDetailedInstructionsContinuation(
    private val viewModel: ZenviZoViewModel,
    private val currentVoiceVolume: Int
) {
    suspend fun invokeSuspend() {
        viewModel.lessonDetailedInstructionsStorage
            .observe()
            .collect(
                DetailedInstructionsCollector(
                    viewModel = viewModel,
                    currentVoiceVolume = currentVoiceVolume,
                ),
            )
    }

    class DetailedInstructionsCollector(
        private val viewModel: ZenviZoViewModel,
        private val currentVoiceVolume: Int
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The volume is fixed when the collector is built, so a new volume needs a new
            // collector.
            if (value) {
                viewModel.voicePlayer.setVolume(0)
                viewModel.voiceDetailedPlayer.setVolume(currentVoiceVolume)
            } else {
                viewModel.voicePlayer.setVolume(currentVoiceVolume)
                viewModel.voiceDetailedPlayer.setVolume(0)
            }
        }
    }
}
