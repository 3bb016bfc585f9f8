package app.injection

import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import app.account.nav.ComplaintRouterNavigator
import app.account.nav.ConnectGoogleFitRouterNavigator
import app.account.nav.SuccessComplaintRouterNavigator
import app.contact.api.ContactApi
import app.googlefit.SkipGoogleFitAuthUseCase
import com.welmetor.yogaclub.feature.main.complaint.form.unregistered.presentation.ComplaintViewModel
import com.welmetor.yogaclub.feature.main.complaint.success.presentation.SuccessComplaintViewModel
import com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitViewModel
import complaint.CreateAnalyticsUseCase
import complaint.SendComplaintUseCase
import gateway.ComplaintGateway
import googlefit.state.ConnectGoogleFitViewModelFactory
import javax.inject.Provider
import network.NetworkStatusChecker
import presentation.ui.ComplaintViewModelFactory

/** The ViewModels of the account screens: sign in, sign up, passwords, Google Fit, complaints. */
internal fun AppComponent.accountViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
    ConnectGoogleFitViewModel::class.java to Provider {
        ConnectGoogleFitViewModelFactory(
            { ConnectGoogleFitRouterNavigator(router) },
            { SkipGoogleFitAuthUseCase(settingsStorage) },
            { googleSignInHelper },
        ).get()
    },
    ComplaintViewModel::class.java to Provider {
        ComplaintViewModelFactory(
            { ComplaintRouterNavigator(router) },
            {
                CreateAnalyticsUseCase(
                    NetworkStatusChecker(application.getSystemService(ConnectivityManager::class.java)),
                    userRepository,
                    application,
                )
            },
            { SendComplaintUseCase(ComplaintGateway(retrofit.create(ContactApi::class.java), appConfig)) },
        ).get()
    },
    SuccessComplaintViewModel::class.java to Provider { SuccessComplaintViewModel(SuccessComplaintRouterNavigator(router)) },
)
