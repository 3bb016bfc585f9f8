/*
 * Launches zenviZoClicked in viewModelScope, so the work is cancelled when the ViewModel is
 * cleared.
 */
package zenvizo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ZenviZoClickedReference(private val viewModel: ZenviZoViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            viewModelScope.launch { zenviZoClicked(this@with) }
        }
    }
}
