/*
 * Passes the success value of an Either to a collector that restarts the detailed-instructions
 * continuation in the view model's scope for each received volume level.
 */
package zenvizo

import androidx.lifecycle.viewModelScope
import either.Either
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ObserveVoiceVolumeLevelContinuation(private val viewModel: ZenviZoViewModel) {
    private val voiceVolumeLevelCollector = VoiceVolumeLevelCollector(viewModel)

    operator fun invoke(flow: Either<Throwable, Int?>) {
        flow.onSuccess(voiceVolumeLevelCollector)
    }

    class VoiceVolumeLevelCollector(private val viewModel: ZenviZoViewModel) : (Int?) -> Unit {
        private var instructionsJob: Job? = null
        override fun invoke(voiceVolumeLevel: Int?) {
            // A null level falls back to 100.
            val currentVoiceVolume = voiceVolumeLevel ?: 100
            // Cancelling first keeps at most one instructions job from this collector alive;
            // levels 40 then 70 leave only the 70 job.
            instructionsJob?.cancel()
            instructionsJob = viewModel.viewModelScope.launch {
                ObserveDetailedInstructionsContinuation(
                    viewModel = viewModel,
                    currentVoiceVolume = currentVoiceVolume,
                ).invokeSuspend()
            }
        }
    }
}
