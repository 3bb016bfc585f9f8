/*
 * Reads the first value from belroVioDialogStorage. When it is true, queues a ShowBelroVioDialog
 * effect carrying the current totalProgress. Otherwise it starts the session, but only if training
 * has not started.
 */
package zenvizo

import kotlinx.coroutines.flow.first

internal class BackPressedStateContinuation(private val viewModel: ZenviZoViewModel) {
    suspend operator fun invoke() {
        val showBelroVioDialog = viewModel.belroVioDialogStorage.observe().first()
        when {
            showBelroVioDialog -> {
                viewModel.events.enqueue(
                    ZenviZoEffect.ShowBelroVioDialog(
                        ZenviZoViewModel.currentState(viewModel).totalProgress,
                    ),
                )
            }

            // When the flag is false and training already started, nothing happens.
            !viewModel.isTrainingStarted -> {
                ZenviZoViewModel.startSession(viewModel)
            }
        }
    }
}
