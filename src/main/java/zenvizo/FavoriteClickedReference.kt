/*
 * Toggles the lesson's favourite flag in the ViewModel first, then launches favoriteClicked, which
 * therefore sees the new value.
 */
package zenvizo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FavoriteClickedReference(private val viewModel: ZenviZoViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            lessonDetails = lessonDetails.copy(isFavorite = !lessonDetails.isFavorite)
            viewModelScope.launch { favoriteClicked(this@with) }
        }
    }
}
