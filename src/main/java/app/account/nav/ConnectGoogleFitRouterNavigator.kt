package app.account.nav

import com.github.terrakok.cicerone.androidx.FragmentScreen
import home.HomeFragment
import com.github.terrakok.cicerone.Router
import navigation.ConnectGoogleFitNavigator
import navigation.screenOf

/** After the Google Fit offer: the main screen when it came from signing in or the start, else back. */
internal class ConnectGoogleFitRouterNavigator(private val router: Router) : ConnectGoogleFitNavigator {
    override fun openNextScreen(fromLogin: Boolean) {
        if (fromLogin) {
            router.newRootScreen(FragmentScreen("HomeFragment") { HomeFragment() })
        } else {
            router.exit()
        }
    }
}
