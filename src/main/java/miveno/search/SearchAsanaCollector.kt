/*
 * Turns a search result into view-model state: an empty list sets items to Idle, a non-empty one
 * maps each asana's id, name and category into UI entities under Success, and failures go to
 * onError.
 */
package miveno.search

import app.contraindication.SearchAsana
import com.welmetor.yogaclub.feature.main.miveno.search.SearchAsanaViewModel
import either.Either
import search.SearchAsanaUiEntity
import fetch.FetchState

class SearchAsanaCollector(
    private val viewModel: SearchAsanaViewModel,
) {

  suspend operator fun invoke(searchEvent: Either<Exception, List<SearchAsana>>) = searchEvent.fold(
      onRight = { result ->
        val resultList = if (result.isEmpty()) {
          FetchState.Idle
        } else {
          FetchState.Success(result.map { SearchAsanaUiEntity(it.id, it.name, it.categoryName) })
        }
        viewModel.setState(viewModel.state.copy(items = resultList))
      },
      fnL = viewModel::onError
  )
}
