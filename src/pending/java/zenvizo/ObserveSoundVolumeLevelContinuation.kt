/*
 * Applies each successfully received, non-null sound volume level directly to soundPlayer. A null
 * level leaves the volume unchanged, and no scaling or range check happens here.
 */
package zenvizo

import either.Either

internal class ObserveSoundVolumeLevelContinuation(private val viewModel: ZenviZoViewModel) {
    operator fun invoke(flow: Either<Throwable, Int?>) {
        flow.onSuccess(SoundVolumeLevelCollector(viewModel))
    }

    class SoundVolumeLevelCollector(private val viewModel: ZenviZoViewModel) : (Int?) -> Unit {
        override fun invoke(soundVolumeLevel: Int?) {
            soundVolumeLevel?.let {
                viewModel.soundPlayer.setVolume(it)
            }
        }
    }
}
