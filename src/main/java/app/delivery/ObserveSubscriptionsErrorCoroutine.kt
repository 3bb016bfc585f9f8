/*
 * Forwards an observed error to the view model's error handler and always returns true.
 */
package app.delivery

import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel

internal suspend fun observeSubscriptionsErrorCoroutine(
  error: Throwable,
  viewModel: SubscriptionsViewModel,
): Boolean {
  viewModel.onError(error)
  return true
}
