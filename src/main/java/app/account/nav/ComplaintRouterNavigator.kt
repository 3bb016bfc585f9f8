package app.account.nav

import com.github.terrakok.cicerone.Router
import navigation.ComplaintNavigator
import navigation.Screens

/** The complaint form's ways out: back, or the "sent" screen in its place. */
internal class ComplaintRouterNavigator(private val router: Router) : ComplaintNavigator {
    override fun back() {
        router.exit()
    }

    override fun openComplaintResult(name: String) {
        router.replaceScreen(Screens.successComplaint(name))
    }
}
