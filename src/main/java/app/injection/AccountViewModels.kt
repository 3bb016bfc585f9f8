/*
 * Maps each account screen's ViewModel class to a Provider that builds it only when Hilt's factory
 * asks for that class. Each Provider makes a new navigator and new use cases on every call. What
 * the ViewModels share comes from AppComponent's singletons: the router, userRepository,
 * settingsStorage, googleSignInHelper and galvenorService. Most entries go through a factory that
 * takes lambdas rather than instances and builds the ViewModel in get(). When those lambdas run is
 * up to each factory.
 */
package app.injection

import androidx.lifecycle.ViewModel
import app.account.nav.ComplaintRouterNavigator
import app.account.nav.ConnectGoogleFitRouterNavigator
import app.account.nav.SuccessComplaintRouterNavigator
import app.domain.CheckEmailUseCase
import app.domain.ResetPasswordUseCase
import app.domain.SendEmailForResetPasswordUseCase
import app.domain.SignInUseCase
import app.domain.SignUpByEmailUseCase
import app.googlefit.ShouldShowGoogleFitAuthUseCase
import app.googlefit.SkipGoogleFitAuthUseCase
import app.login.nav.AccountRouterNavigator
import app.registration.success.RegistrationViewModelFactory
import app.reject.password.RejectPasswordViewModelFactory
import app.signup.SignUpViewModelFactory
import changedpassword.success.SuccessChangedPasswordViewModelFactory
import checkemail2.CheckEmailViewModelFactory
import com.welmetor.yogaclub.feature.main.check_email.presentation.CheckEmailViewModel
import com.welmetor.yogaclub.feature.main.complaint.form.unregistered.presentation.ComplaintViewModel
import com.welmetor.yogaclub.feature.main.complaint.success.presentation.SuccessComplaintViewModel
import com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitViewModel
import com.welmetor.yogaclub.feature.main.signing.change_password.presentation.ChangePasswordViewModel
import com.welmetor.yogaclub.feature.main.signing.changed_password.presentation.SuccessChangedPasswordViewMode
import com.welmetor.yogaclub.feature.main.signing.reject_password.presentation.RejectPasswordViewModel
import com.welmetor.yogaclub.feature.main.signing.signin.presentation.SignInByEmailViewModel
import com.welmetor.yogaclub.feature.main.signing.signup.presentation.SignUpViewModel
import com.welmetor.yogaclub.feature.main.signing.success_registration.presentation.SuccessRegistrationViewModel
import complaint.SendComplaintUseCase
import googlefit.state.ConnectGoogleFitViewModelFactory
import javax.inject.Provider
import presentation.ui.ComplaintViewModelFactory
import signinemail.SignInByEmailViewModelFactory

/** The ViewModels of the account screens: sign in, sign up, passwords, Google Fit, complaints. */
internal fun AppComponent.accountViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
    ConnectGoogleFitViewModel::class.java to Provider {
        // Skipping Google Fit writes through the same settingsStorage and googleSignInHelper that
        // the ShouldShowGoogleFitAuthUseCase of sign-in, registration and the host screen is built
        // on.
        ConnectGoogleFitViewModelFactory(
            { ConnectGoogleFitRouterNavigator(router) },
            { SkipGoogleFitAuthUseCase(settingsStorage) },
            { googleSignInHelper },
        ).get()
    },
    ComplaintViewModel::class.java to Provider {
        // createAnalyticsUseCase is a function, so each complaint ViewModel gets its own analytics
        // use case over the shared connection checker and user repository.
        ComplaintViewModelFactory(
            { ComplaintRouterNavigator(router) },
            { createAnalyticsUseCase() },
            { SendComplaintUseCase(complaintGateway) },
        ).get()
    },
    SuccessComplaintViewModel::class.java to Provider { SuccessComplaintViewModel(SuccessComplaintRouterNavigator(router)) },
    SignInByEmailViewModel::class.java to Provider {
        // Sign-in and sign-up get the one galvenorService singleton. The login screen in
        // AppComponent gets it too, so all three report through the same service and session.
        SignInByEmailViewModelFactory(
            { AccountRouterNavigator(router) },
            { SignInUseCase(userRepository) },
            { ShouldShowGoogleFitAuthUseCase(settingsStorage, googleSignInHelper) },
            { galvenorService },
        ).get()
    },
    SignUpViewModel::class.java to Provider {
        // The e-mail check and the sign-up run over the same userRepository that sign-in uses.
        SignUpViewModelFactory(
            { AccountRouterNavigator(router) },
            { CheckEmailUseCase(userRepository) },
            { SignUpByEmailUseCase(userRepository) },
            { resourceProvider },
            { galvenorService },
        ).get()
    },
    SuccessRegistrationViewModel::class.java to Provider {
        // After registration, the Google Fit decision is made the same way as after sign-in.
        RegistrationViewModelFactory(
            { AccountRouterNavigator(router) },
            { ShouldShowGoogleFitAuthUseCase(settingsStorage, googleSignInHelper) },
        ).get()
    },
    RejectPasswordViewModel::class.java to Provider {
        // Resetting a forgotten password sends the e-mail through userRepository. The later step
        // at ChangePasswordViewModel uses ResetPasswordUseCase over the same repository.
        RejectPasswordViewModelFactory(
            { AccountRouterNavigator(router) },
            { SendEmailForResetPasswordUseCase(userRepository) },
        ).get()
    },
    CheckEmailViewModel::class.java to Provider {
        // The check-e-mail screen needs only navigation.
        CheckEmailViewModelFactory { AccountRouterNavigator(router) }.get()
    },
    ChangePasswordViewModel::class.java to Provider {
        // Built directly with ready instances, with no factory or lambdas.
        ChangePasswordViewModel(AccountRouterNavigator(router), ResetPasswordUseCase(userRepository))
    },
    SuccessChangedPasswordViewMode::class.java to Provider {
        // The class key uses SuccessChangedPasswordViewMode as it is declared, so a lookup has to
        // use that exact class.
        SuccessChangedPasswordViewModelFactory { AccountRouterNavigator(router) }.get()
    },
)
