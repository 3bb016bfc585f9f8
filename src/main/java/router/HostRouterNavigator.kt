package router

import home.HomeFragment
import androidx.core.os.bundleOf
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import navigation.screenOf
import com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitFragment

import changepassword.ChangePasswordFragment

/** The start's navigation, as screens on the host activity's container. */
class HostRouterNavigator(private val router: Router) : HostUseCase {

    override fun navigateToLogin() {
        router.newRootScreen(FragmentScreen("LoginFragment") { LoginFragment() })
    }

    override fun openMainScreen() {
        router.newRootScreen(FragmentScreen("HomeFragment") { HomeFragment() })
    }

    override fun navigateToGoogleFitLogin() {
        router.newRootScreen(FragmentScreen("ConnectGoogleFitFragment") { ConnectGoogleFitFragment.newInstance(true) })
    }

    override fun navigateToResetPassword(token: String) {
        router.navigateTo(FragmentScreen("ChangePasswordFragment") {
            ChangePasswordFragment().apply { arguments = bundleOf("reject_password_token" to token) }
        })
    }
}
