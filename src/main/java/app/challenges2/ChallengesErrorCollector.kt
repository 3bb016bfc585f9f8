/*
 * Acts as an error handler for ChallengesViewModel: whatever throwable arrives, it resubscribes to
 * the selected-filter flow and stores the new job in the view model's observeJob.
 */
package app.challenges2

import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ChallengesErrorCollector(
    private val viewModel: ChallengesViewModel,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        // Starts observing the selected filter flow again in the view model scope
        val filterFlow = viewModel.getChallengesSelectedFilterFlowUseCase(Unit).drop(1)
        viewModel.observeJob = filterFlow.onEach { viewModel.observeFiltersState(it) }.launchIn(viewModel.viewModelScope)
    }
}
