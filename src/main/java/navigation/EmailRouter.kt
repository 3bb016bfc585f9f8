/*
 * Maps the email-flow calls of three navigator interfaces onto a Cicerone Router. Confirmation
 * opens the check-email screen, changing the address opens the set-email screen, and both back and
 * close exit the current screen.
 */
package navigation

import checkemail2.CheckEmailFragment
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import navigator.EmailNavigator

/** "Check your mail" for the address [email] (the screen's return goes back). */
fun EmailConfirmationScreen(email: String) =
    FragmentScreen("CheckEmailFragment") { CheckEmailFragment.newInstance(email, FROM_EMAIL_CHANGE) }

private const val FROM_EMAIL_CHANGE = 1

class EmailRouter(
    private val router: Router
) : EmailNavigator, SetEmailNavigator, EmailNotAcceptedNavigator {

    override fun openEmailConfirmation(email: String) {
        router.navigateTo(EmailConfirmationScreen(email))
    }

    override fun openChangeEmail(email: String) = router.navigateTo(Screens.setEmail(email))

    /**
     * back delegates to close, so both end in router.exit().
     */
    override fun back() = close()

    override fun close() {
        router.exit()
    }
}
