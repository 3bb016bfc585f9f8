/*
 * Suspends on the subscriptions repository's fetchUserId and stores its result in the view model's
 * purchaseType.
 */
package app.profile

import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel

internal class PopupKindTask(private val viewModel: ProfileViewModel) {
    suspend fun execute() {
        viewModel.purchaseType = viewModel.availableSubscriptionsRepository.fetchUserId()
    }
}
