/*
 * Restyles the search field as the text changes. Empty text gets a gray start icon and a hidden
 * clear button, and any other text gets a green icon and a shown clear button. The popular label
 * shows only while the text is empty.
 */
package search.challenge.presentation

import com.welmetor.yogaclub.R
import ui.items.SearchEditUiEntity

internal class SearchChangedHandler(
    private val viewModel: SearchChallengeViewModel
) : (String) -> Unit {

    override fun invoke(text: String) {
        val editState = SearchEditUiEntity(
            drawableStartColor = viewModel.resourceProvider.getColor(
                when {
                    text.isEmpty() -> R.color.gray_icon_color
                    else -> R.color.brand_green
                }
            ),
            clearButtonVisible = text.isNotEmpty()
        )

        viewModel.setState {
            copy(searchEditState = editState, isPopularLabelVisible = text.isEmpty())
        }
    }
}
