/*
 * Disconnects billing through the view model, then navigates only if that succeeds.
 */
package app.delivery

import androidx.core.os.bundleOf
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel

internal suspend fun navigateToDeliveryCoroutine(viewModel: SubscriptionsViewModel) {
  val onSuccess: (Unit) -> Unit = {
      viewModel.navigator.navigate(bundleOf("deliveryInfoKey" to null))
    }
  val result = viewModel.disconnectBillingUseCase(
      kotlin.Unit)
  // A failed disconnect skips navigation and goes to onError instead.
  result.fold(onSuccess, { viewModel.onError(it) })
}
