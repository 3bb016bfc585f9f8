/*
 * Queues an event to open the terms of use page in the user's language.
 */
package com.welmetor.yogaclub.feature.main.onboarding.presentation

internal suspend fun LoginViewModel.showTermsOfUseCoroutine() {
    val language = this.getUserLanguage()
    this.events.enqueue(LoginEvent.OpenUrlEvent(url = "https://studio.example/terms", lang = language.code))
}
