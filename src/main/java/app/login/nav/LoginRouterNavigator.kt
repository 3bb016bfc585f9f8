/*
 * Implements LoginNavigator by mapping each login-flow action to a Cicerone Router command:
 * newRootScreen resets the back stack for login, main and onboarding, navigateTo pushes email
 * sign-in and complaint screens, and exit pops.
 */
package app.login.nav

import navigation.Screens
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import navigation.LoginNavigator
import presentation.ui.ComplaintFragment


internal class LoginRouterNavigator(
    private val router: Router
): LoginNavigator {
    override fun openLogin() {
        router.newRootScreen(Screens.login())
    }

    override fun openEmailLogin() {
        router.navigateTo(Screens.signInByEmail())
    }

    override fun openComplaint() {
        // The string is the screen key, and the lambda builds a new ComplaintFragment when the
        // screen is created.
        router.navigateTo(FragmentScreen("ComplaintFragment") { ComplaintFragment() })
    }

    override fun back() {
        router.exit()
    }

    override fun navigateToMain() {
        router.newRootScreen(Screens.home())
    }

    override fun navigateToOnboarding() {
        router.newRootScreen(Screens.connectGoogleFit())
    }
}
