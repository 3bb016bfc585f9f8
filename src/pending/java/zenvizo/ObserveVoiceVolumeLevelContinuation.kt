package zenvizo

import androidx.lifecycle.viewModelScope
import either.Either
import kotlinx.coroutines.launch

internal class ObserveVoiceVolumeLevelContinuation(private val viewModel: ZenviZoViewModel) {
    operator fun invoke(flow: Either<Throwable, Int?>) {
        flow.onSuccess(VoiceVolumeLevelCollector(viewModel))
    }

    class VoiceVolumeLevelCollector(private val viewModel: ZenviZoViewModel) : (Int?) -> Unit {
        override fun invoke(voiceVolumeLevel: Int?) {
            val currentVoiceVolume = voiceVolumeLevel ?: 100
            viewModel.viewModelScope.launch {
                ObserveDetailedInstructionsContinuation(
                    viewModel = viewModel,
                    currentVoiceVolume = currentVoiceVolume,
                ).invokeSuspend()
            }
        }
    }
}
