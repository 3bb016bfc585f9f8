package app.account.nav

import navigation.Screens
import com.github.terrakok.cicerone.Router
import navigation.ConnectGoogleFitNavigator

/** After the Google Fit offer: the main screen when it came from signing in or the start, else back. */
internal class ConnectGoogleFitRouterNavigator(private val router: Router) : ConnectGoogleFitNavigator {
    override fun openNextScreen(fromLogin: Boolean) {
        if (fromLogin) {
            router.newRootScreen(Screens.home())
        } else {
            router.exit()
        }
    }
}
