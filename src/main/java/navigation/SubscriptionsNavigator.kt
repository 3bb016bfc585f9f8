package navigation

import android.os.Bundle
import com.github.terrakok.cicerone.Router

/** Where the paywalls and the gift's delivery details lead. */
interface SubscriptionsNavigator {
    /** Leaves the screen. */
    fun exit()

    /** The card payment page [url], in the app. */
    fun openUrl(url: String)

    /** The gift's delivery details, with [bundle] as their arguments. */
    fun navigate(bundle: Bundle)

    fun navigateBack()
}

class SubscriptionsRouterNavigator(private val router: Router) : SubscriptionsNavigator {
    override fun exit() = router.exit()

    override fun openUrl(url: String) = router.navigateTo(Screens.webView(url))

    override fun navigate(bundle: Bundle) = router.navigateTo(Screens.deliveryDetails(bundle))

    override fun navigateBack() = router.exit()
}
