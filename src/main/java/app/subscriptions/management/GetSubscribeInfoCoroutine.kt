/*
 * Fetches the user's subscription info through its use case: a non-null result replaces
 * subscriptionInfo in state, a null result leaves state unchanged, and failures go to onError.
 */
package app.subscriptions.management

import android.util.Log
import com.welmetor.yogaclub.feature.main.profile.subscriptionmanagement.SubscriptionManagementViewModel

internal suspend fun SubscriptionManagementViewModel.getSubscribeInfoCoroutine() {
    getUserSubscribeInfoUseCase(Unit).fold(
        {
            if (it != null)
                state = state.copy(subscriptionInfo = it)

            Log.d("SubscriptionManagementViewModel", "SubscriptionManagementViewModel it = $it")
        },
        this::onError
    )
}
