/*
 * Disconnects billing, then exits through the navigator; if disconnecting fails, the error goes to
 * onError and no exit happens.
 */
package app.delivery

import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel

internal suspend fun exitCoroutine(viewModel: SubscriptionsViewModel) {
    viewModel.disconnectBillingUseCase(Unit).fold(
        onSuccess = { viewModel.navigator.exit() },
        onFailure = viewModel::onError
    )
}
