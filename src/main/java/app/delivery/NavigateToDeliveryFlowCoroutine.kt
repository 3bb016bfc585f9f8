/*
 * Fetches the user profile through the view model; on success it launches delivery navigation in
 * the caller's scope, and on failure it passes the error to the view model's onError.
 */
package app.delivery

import app.model.User
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.navigateToDeliveryFlowCoroutine(viewModel: SubscriptionsViewModel) {
  val scope = this
  // The loaded user is ignored, and the returned Job is neither awaited nor kept.
  val onUserLoaded: (User) -> Job =
      { _: User ->
          scope.launch { navigateToDeliveryCoroutine(viewModel) }
        }
  val result = viewModel.getUserProfileUseCase(
      kotlin.Unit)
  result.fold(onUserLoaded, { viewModel.onError(it) })
}
