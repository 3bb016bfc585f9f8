/*
 * Reads a required stored value. The first fold branch loads lesson details from it in a nested
 * viewModelScope coroutine, and the second hands its value to onError.
 */
package app.belrovio.ui

import com.welmetor.yogaclub.feature.main.schemedontgiveup.SchemeBelroVioViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SchemeBelroVioViewModel.loadLesson() {
    viewModelScope.launch {
        getRequiredStorageValueUseCase(Unit).fold(
            {
                viewModelScope.launch {
                    loadLessonDetails(it)
                }
            },
            {
                onError(it)
            }
        )
    }
}
