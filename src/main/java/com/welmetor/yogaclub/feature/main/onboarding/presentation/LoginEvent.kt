/*
 * One-shot login screen events, queued by LoginViewModel and handled by LoginFragment with one
 * branch per subclass.
 */
package com.welmetor.yogaclub.feature.main.onboarding.presentation

import android.content.Intent
import ui.events.Event

sealed class LoginEvent : Event {
    data class SignInEvent(val intent: Intent) : LoginEvent()
    data class UserRecoverableEvent(val intent: Intent) : LoginEvent()
    data class OpenUrlEvent(val url: String, val lang: String) : LoginEvent()
}
