/*
 * Launches in viewModelScope, so the work is cancelled with the view model, then clears the
 * category filter and calls buildEltaBex.
 */
package app.yoga.contraindications

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.miveno.contraindications.presentation.ContraindicationsMivenoViewModel
import kotlinx.coroutines.launch

internal fun ContraindicationsMivenoViewModel.observeContentLoading() {
    viewModelScope.launch {
        filterByCategory(null)
        buildEltaBex()
    }
}
