/*
 * Copies the first emitted stored user name into the view model's pending text.
 */
package app.delivery

import com.welmetor.yogaclub.feature.subscriptions.presentation.DeliveryDetailsViewModel
import kotlinx.coroutines.flow.first

suspend fun DeliveryDetailsViewModel.loadUserName() {
    pendingText = appPreferencesStorage.userName.first()
}
