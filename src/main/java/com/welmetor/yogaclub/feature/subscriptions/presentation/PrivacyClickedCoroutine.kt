/*
 * Reads the user's language, or the device locale's language when none is available, and queues an
 * event that asks the screen to open the privacy page in that language.
 */
package com.welmetor.yogaclub.feature.subscriptions.presentation

import either.getOrNull
import java.util.Locale
import kotlinx.coroutines.flow.first

suspend fun SubscriptionsViewModel.onShowPrivacyClicked() {
    // Only the first emission of the language flow is used; a failed or null result falls back to
    // the default locale.
    val lang = getUserLanguageUseCase(Unit).first().getOrNull()?.code
        ?: Locale.getDefault().language
    // The privacy page is opened over plain http
    events.enqueue(SubscriptionEvent.OpenUrlEvent("https://studio.example/privacy_policy".replace("https", "http"), lang))
}
