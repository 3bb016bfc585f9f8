/*
 * Parses the repository's fetched value into a PromoKind for popupType; a null parse leaves the
 * state unchanged.
 */
package app.delivery

import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel
import subscription.PromoKind

internal suspend fun getPopupKind(viewModel: SubscriptionsViewModel) {
    PromoKind.fromString(viewModel.availableSubscriptionsRepository.fetchUserId())
        ?.let { kind ->
            viewModel.setState { copy(popupType = kind) }
        }
}
