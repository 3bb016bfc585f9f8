package home

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Starts, once per ViewModel, what Home does beside its ViewModel's own start: opening a saved deep link's screen. */
object HomeViewModelSetup {
    fun setUp(viewModel: HomeViewModel) {
        if (viewModel.isSetUp) return
        viewModel.isSetUp = true
        viewModel.getDeepLinkUseCase(Unit)
            .onEach { DeepLinkObserver(viewModel).observe(it) }
            .launchIn(viewModel.viewModelScope)
    }
}
