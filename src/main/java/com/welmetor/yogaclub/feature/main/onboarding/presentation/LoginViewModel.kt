package com.welmetor.yogaclub.feature.main.onboarding.presentation

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import com.welmetor.yogaclub.R
import app.domain.ConnectionChecker
import app.domain.GetUserUseCase
import app.domain.GalvenorService
import app.domain.ResetDeviceAccessUseCase
import app.googlefit.ShouldShowGoogleFitAuthUseCase
import functional.getOrNull
import auth.google.CheckGooglePlayServicesUseCase
import auth.google.GetGoogleSignInAccountUseCase
import auth.google.GoogleAccountLoginUseCase
import auth.google.GoogleLoginUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.model.Language
import login.LoginViewState
import navigation.LoginNavigator
import ui.events.ErrorMessageEvent
import app.home.domain.ReadUserSessionUseCase
import app.home.domain.SetUserLanguageUseCase
import java.util.Locale

class LoginViewModel(
    private val navigator: LoginNavigator,
    private val getUserLanguageUseCase: GetUserUseCase,
    private val setUserLanguageUseCase: SetUserLanguageUseCase,
    private val signInByGoogleUseCase: ResetDeviceAccessUseCase,
    private val getUserIdUseCase: ReadUserSessionUseCase,
    private val getGoogleAuthTokenUseCase: GoogleAccountLoginUseCase,
    private val getGoogleAuthTokenFromSignInResultUseCase: GoogleLoginUseCase,
    private val checkIsGooglePlayServicesAvailableUseCase: CheckGooglePlayServicesUseCase,
    private val shouldShowGoogleFitAuthUseCase: ShouldShowGoogleFitAuthUseCase,
    private val getGoogleLastSignedAccountUseCase: GetGoogleSignInAccountUseCase,
    private val googleSignInClient: m8.a_2,
    val connectivityService: ConnectionChecker,
    private val galvenorService: GalvenorService,
) : BaseViewModel<LoginViewState>(LoginViewState()) {

    private suspend fun getUserLanguage(): Language {
        return getUserLanguageUseCase(Unit).first().getOrNull()
            ?: Language.fromCode(Locale.getDefault().language)
    }

    override fun handleError(t: Throwable) {
        if (t is k8.d_2) {
            // The exception's intent is handed over as a copy
            val intent = t.u?.let { Intent(it) }
            events.enqueue(LoginEvent.UserRecoverableEvent(intent!!))
        } else {
            super.handleError(t)
        }
    }

    fun loginWithGoogle() {
        if (connectivityService.isConnected()) {
            viewModelScope.launch {
                events.enqueue(LoginEvent.SignInEvent(googleSignInClient.signInIntent))
            }
        } else {
            events.enqueue(ErrorMessageEvent(R.string.error_no_connection))
        }
    }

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
