package app.login.nav

import home.HomeFragment
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import navigation.LoginNavigator
import navigation.screenOf
import presentation.ui.ComplaintFragment
import com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitFragment

import signinemail.SignInByEmailFragment

internal class LoginRouterNavigator(
    private val router: Router
): LoginNavigator {
    override fun openLogin() {
        router.newRootScreen(FragmentScreen("LoginFragment") { LoginFragment() })
    }

    override fun openEmailLogin() {
        router.navigateTo(FragmentScreen(AccountRouterNavigator.SIGN_IN_BY_EMAIL) { SignInByEmailFragment() })
    }

    override fun openComplaint() {
        router.navigateTo(FragmentScreen("ComplaintFragment") { ComplaintFragment() })
    }

    override fun back() {
        router.exit()
    }

    override fun navigateToMain() {
        router.newRootScreen(FragmentScreen("HomeFragment") { HomeFragment() })
    }

    override fun navigateToOnboarding() {
        router.newRootScreen(FragmentScreen("ConnectGoogleFitFragment") { ConnectGoogleFitFragment.newInstance(true) })
    }
}
