/*
 * Carries out the start-up routes on a Cicerone Router: login, home and Google Fit each replace
 * the whole back stack with a new root, while the password reset is pushed on top so back returns
 * to the current screen.
 */
package router

import navigation.Screens
import androidx.core.os.bundleOf
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen

import changepassword.ChangePasswordFragment

/** The start's navigation, as screens on the host activity's container. */
class HostRouterNavigator(private val router: Router) : HostUseCase {

    override fun navigateToLogin() {
        router.newRootScreen(Screens.login())
    }

    override fun openMainScreen() {
        router.newRootScreen(Screens.home())
    }

    override fun navigateToGoogleFitLogin() {
        router.newRootScreen(Screens.connectGoogleFit())
    }

    override fun navigateToResetPassword(token: String) {
        router.navigateTo(FragmentScreen("ChangePasswordFragment") {
            // The token travels in the fragment's arguments under "reject_password_token".
            ChangePasswordFragment().apply { arguments = bundleOf("reject_password_token" to token) }
        })
    }
}
