package app.account.nav

import com.github.terrakok.cicerone.Router
import navigation.SuccessComplaintNavigator

/** Leaves the "complaint sent" screen for the one the complaint was opened from. */
internal class SuccessComplaintRouterNavigator(private val router: Router) : SuccessComplaintNavigator {
    override fun close() {
        router.exit()
    }
}
