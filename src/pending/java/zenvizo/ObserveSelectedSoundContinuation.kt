/*
 * On a successful, non-null sound index, maps it to a sound type and stores it in playState.
 */
package zenvizo

import either.Either
import enums.EnumMappings

internal class ObserveSelectedSoundContinuation(private val viewModel: ZenviZoViewModel) {
    operator fun invoke(flow: Either<Throwable, Int?>) {
        flow.onSuccess(SelectedSoundCollector(viewModel))
    }

    class SelectedSoundCollector(private val viewModel: ZenviZoViewModel) : (Int?) -> Unit {
        override fun invoke(selectedSound: Int?) {
            selectedSound?.let {
                val soundType = EnumMappings.values(5)[it]
                // This comparison runs before playState is overwritten. isSoundMuted becomes true
                // only when the new type differs from the previous one.
                viewModel.isSoundMuted = viewModel.playState != soundType
                viewModel.playState = soundType
            }
        }
    }
}
