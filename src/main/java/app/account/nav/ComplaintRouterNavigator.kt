package app.account.nav

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.welmetor.yogaclub.feature.main.complaint.success.presentation.SuccessComplaintFragment
import navigation.ComplaintNavigator

/** The complaint form's ways out: back, or the "sent" screen in its place. */
internal class ComplaintRouterNavigator(private val router: Router) : ComplaintNavigator {
    override fun back() {
        router.exit()
    }

    override fun openComplaintResult(name: String) {
        router.replaceScreen(FragmentScreen("SuccessComplaintFragment") { SuccessComplaintFragment.newInstance(name) })
    }
}
