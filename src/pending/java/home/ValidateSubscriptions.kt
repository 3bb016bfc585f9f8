/*
 * Runs the validation user story with Unit and passes any failure to onError.
 */
package home

import com.welmetor.yogaclub.feature.main.home.presentation.HomeViewModel
import either.onFailure

internal suspend fun HomeViewModel.validateActiveSubscriptions() {
    validateActiveSubscriptionsUserStory(Unit).onFailure { onError(it) }
}
