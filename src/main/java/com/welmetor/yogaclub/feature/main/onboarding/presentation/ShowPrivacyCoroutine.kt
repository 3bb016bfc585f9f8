/*
 * Queues an event to open the privacy policy in the user's language.
 */
package com.welmetor.yogaclub.feature.main.onboarding.presentation

import either.getOrNull
import kotlinx.coroutines.flow.first
import java.util.Locale

internal suspend fun LoginViewModel.showPrivacyCoroutine() {
    // Reads only the first emission; on error or a null result, falls back to the device locale's
    // language.
    val language = this.getUserLanguageUseCase(Unit).first().getOrNull()?.code ?: Locale.getDefault().language
    this.events.enqueue(LoginEvent.OpenUrlEvent(url = "https://studio.example/privacy_policy".replace("https", "http"), lang = language))
}
