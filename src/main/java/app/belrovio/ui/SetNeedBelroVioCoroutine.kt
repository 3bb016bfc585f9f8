/*
 * Returns at once, while the repository write runs in viewModelScope and is dropped if that scope
 * is cancelled first.
 */
package app.belrovio.ui

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.schemedontgiveup.SchemeBelroVioViewModel
import kotlinx.coroutines.launch

fun SchemeBelroVioViewModel.setIsNeedBelroVioDialog(needBelroVio: Boolean) {
    viewModelScope.launch {
        soundsEnabledRepository.setEnabled(needBelroVio)
    }
}
