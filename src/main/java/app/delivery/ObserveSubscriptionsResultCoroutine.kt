/*
 * Handles a subscriptions result: a Throwable goes to the view model's onError, while a list sets
 * purchase loading and is handed to ResultSink in a viewModelScope coroutine.
 */
package app.delivery

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel
import either.Either
import kotlinx.coroutines.launch

internal suspend fun observeSubscriptionsResultCoroutine(
  flow: Either<Throwable, List<*>>,
  viewModel: SubscriptionsViewModel,
) {
  val onError: (Throwable) -> Unit =
      { it: Throwable ->
          viewModel.onError(it)
        }
  val onSubscriptionsUpdated: (List<*>) -> Unit = { details: List<*> ->
      viewModel.setState(viewModel.state.copy(isPurchaseLoading = true))
      viewModel.viewModelScope.launch {
          ResultSink(viewModel, details)
        }
    }
  flow.fold(onSubscriptionsUpdated, onError)
}
