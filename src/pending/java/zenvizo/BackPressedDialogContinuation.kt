/*
 * Reads the first value from belroVioDialogStorage. When it is true, queues a ShowBelroVioDialog
 * effect with the current totalProgress.
 */
package zenvizo

import kotlinx.coroutines.flow.first

internal class BackPressedDialogContinuation(
    private val viewModel: ZenviZoViewModel
) {
    suspend operator fun invoke() {
        when {
            viewModel.belroVioDialogStorage.observe().first() -> {
                viewModel.events.enqueue(
                    ZenviZoEffect.ShowBelroVioDialog(
                        ZenviZoViewModel.currentState(viewModel).totalProgress,
                    ),
                )
            }

            // Reached only when the flag is false. If training has already started, the call has
            // no effect.
            !viewModel.isTrainingStarted -> {
                ZenviZoViewModel.startSession(viewModel)
            }
        }
    }
}
