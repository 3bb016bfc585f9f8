/*
 * Loads contraindication data through the view model's use case. On success it stores the data,
 * clears the category filter, starts observing the pro tariff status and rebuilds.
 */
package app.yoga.contraindications

import androidx.lifecycle.viewModelScope
import either.doOnSuccess
import either.onFailure
import errors.EmptyIOException
import com.welmetor.yogaclub.feature.main.miveno.contraindications.presentation.ContraindicationsMivenoViewModel
import kotlinx.coroutines.launch

private suspend fun observeContentLoadingCoroutine(viewModel: ContraindicationsMivenoViewModel) {
    viewModel.useCase(Unit)
        .doOnSuccess { miveno ->
            viewModel.miveno = miveno
            viewModel.viewModelScope.launch {
                viewModel.run {
                    filterByCategory(null)
                }
                viewModel.observeProTariffStatus()
                viewModel.buildEltaBex()
            }
        }
        .onFailure {
            // An EmptyIOException still clears the filter and rebuilds from the existing data.
            // Every failure then goes to handleError.
            if (it is EmptyIOException) {
                viewModel.viewModelScope.launch {
                    viewModel.filterByCategory(null)
                    viewModel.buildEltaBex()
                }
            }
            viewModel.handleError(it)
        }
}
