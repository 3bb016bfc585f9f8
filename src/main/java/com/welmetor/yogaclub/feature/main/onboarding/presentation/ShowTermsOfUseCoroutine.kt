package com.welmetor.yogaclub.feature.main.onboarding.presentation

internal suspend fun LoginViewModel.showTermsOfUse() {
    val language = this.resolveUserLanguage()
    this.events.enqueue(LoginEvent.OpenUrlEvent(url = "https://studio.example/terms", lang = language.code))
}
