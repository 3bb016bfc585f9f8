package app.challenges2

import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesViewModel
import eq.h0_2
import io.sentry.android.ndk.a_2

internal class ChallengesErrorCollector(
    private val viewModel: ChallengesViewModel,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Starts observing the selected filter flow again in the view model scope
        val filterFlow = a_2.i(viewModel.selectedFilterFlowUseCase(Unit), 1)
        viewModel.observeJob = a_2.o(h0_2(filterFlow, ObserveFiltersStateCoroutine(viewModel)), viewModel.viewModelScope)
    }
}
