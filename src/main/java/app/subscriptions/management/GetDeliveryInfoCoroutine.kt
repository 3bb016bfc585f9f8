/*
 * Loads delivery info through its use case; on success it copies the result into the view model's
 * state and logs it, and a failure goes to Error.
 */
package app.subscriptions.management

import android.util.Log
import com.welmetor.yogaclub.feature.main.profile.subscriptionmanagement.SubscriptionManagementViewModel

internal suspend fun SubscriptionManagementViewModel.getDeliveryInfoCoroutine() {
    getDeliveryInfoUseCase(Unit).fold(
        {
            state = state.copy(deliveryInfo = it)
            Log.d("SubscriptionManagementViewModel", "SubscriptionManagementViewModel deliveryInfo = $it")
        },
        // The failure is only wrapped, not thrown
        ::Error
    )
}
