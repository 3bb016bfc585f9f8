/*
 * Drives the login screen. Google sign-in is started by queuing the client's sign-in intent as an
 * event for LoginFragment to launch, while email login, complaint and back call the navigator
 * directly. handleError turns a UserRecoverableAuthException into an event carrying its resolution
 * intent. All other errors are passed to the base view model.
 */
package com.welmetor.yogaclub.feature.main.onboarding.presentation

import android.content.Intent
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import com.welmetor.yogaclub.R
import app.domain.ConnectionChecker
import app.domain.GetUserUseCase
import app.domain.GalvenorService
import app.domain.ResetDeviceAccessUseCase
import app.googlefit.ShouldShowGoogleFitAuthUseCase
import either.getOrNull
import auth.google.CheckGooglePlayServicesUseCase
import auth.google.GetGoogleSignInAccountUseCase
import auth.google.GoogleAccountLoginUseCase
import auth.google.GoogleLoginUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.model.Language
import qj.LoginEmptyListener as LoginViewState
import navigation.LoginNavigator
import ui.events.ErrorMessageEvent
import app.home.domain.ReadUserSessionUseCase
import app.home.domain.SetUserLanguageUseCase
import java.util.Locale

class LoginViewModel(
    internal val navigator: LoginNavigator,
    internal val getUserLanguageUseCase: GetUserUseCase,
    internal val setUserLanguageUseCase: SetUserLanguageUseCase,
    internal val signInByGoogleUseCase: ResetDeviceAccessUseCase,
    internal val getUserIdUseCase: ReadUserSessionUseCase,
    internal val getGoogleAuthTokenUseCase: GoogleAccountLoginUseCase,
    internal val getGoogleAuthTokenFromSignInResultUseCase: GoogleLoginUseCase,
    internal val checkIsGooglePlayServicesAvailableUseCase: CheckGooglePlayServicesUseCase,
    internal val shouldShowGoogleFitAuthUseCase: ShouldShowGoogleFitAuthUseCase,
    internal val getGoogleLastSignedAccountUseCase: GetGoogleSignInAccountUseCase,
    internal val googleSignInClient: GoogleSignInClient,
    val connectivityService: ConnectionChecker,
    internal val galvenorService: GalvenorService,
) : BaseViewModel<LoginViewState>(LoginViewState()) {

    /**
     * Suspends for the first emission of the stored language only. If that result holds no value,
     * the device locale is used instead; for example, an en_US locale yields "en" for
     * Language.fromCode.
     */
    internal suspend fun getUserLanguage(): Language {
        return getUserLanguageUseCase(Unit).first().getOrNull()
            ?: Language.fromCode(Locale.getDefault().language)
    }

    override fun handleError(t: Throwable) {
        // The user can resolve this exception through the intent it carries. So instead of an
        // error message it becomes an event that the fragment launches through
        // recoverableLauncher.
        if (t is UserRecoverableAuthException) {
            // The exception's intent is handed over as a copy
            val intent = t.intent?.let { Intent(it) }
            events.enqueue(LoginEvent.UserRecoverableEvent(intent!!))
        } else {
            super.handleError(t)
        }
    }

    fun loginWithGoogle() {
        // Connectivity is checked first. When offline, only the no-connection error event is
        // queued and no coroutine is started.
        if (connectivityService.isConnected()) {
            viewModelScope.launch {
                // The fragment launches this intent with googleSignInLauncher, and the result goes
                // to GoogleSignInCallback, not back through this method.
                events.enqueue(LoginEvent.SignInEvent(googleSignInClient.signInIntent))
            }
        } else {
            events.enqueue(ErrorMessageEvent(R.string.error_no_connection))
        }
    }

    /**
     * Email login, complaint and back navigate immediately, with no connectivity check.
     */
    fun loginWithEmail() {
        navigator.openEmailLogin()
    }

    fun complaint() {
        navigator.openComplaint()
    }

    fun goBack() {
        navigator.back()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
