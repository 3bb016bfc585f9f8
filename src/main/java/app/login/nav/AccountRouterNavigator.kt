/*
 * Carries out the account and related screens' navigation requests on a Cicerone Router, with one
 * class implementing several navigator interfaces. Forward moves push with navigateTo,
 * replaceScreen swaps the complaint form for its result, and the end of a flow (login, sign-up,
 * password change, Google Fit) calls newRootScreen so back cannot return into it. The check-email
 * screen is opened with FROM_REJECT_PASSWORD, the tag navigate() compares to choose between going
 * back to sign-in and a plain exit.
 */
package app.login.nav

import navigation.Screens
import androidx.core.os.bundleOf
import app.lessons.model.LessonType
import app.asana.details.AsanaNavigator
import app.registration.success.SuccessRegistrationFragment
import app.reject.password.RejectPasswordFragment
import app.signup.SignUpFragment
import app.contraindications.ContraindicationsFragment
import app.gender.ChangeGenderFragment
import location.ui.LocationFragment
import changedpassword.success.SuccessChangedPasswordFragment
import checkemail2.CheckEmailFragment
import miveno.search.SearchAsanaFragment
import app.email.notaccepted.EmailNotAcceptedFragment
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import navigation.CheckEmailNavigator
import navigation.HomeNavigator
import navigation.Navigator
import navigation.RejectPasswordNavigator
import navigation.SearchNavigator
import navigation.SuccessChangedPasswordUseCase
import navigation.SuccessRegistrationNavigator

/** The account screens' navigation (sign in, sign up, forgot and new password), as screens on the host's container. */
internal class AccountRouterNavigator(
    private val router: Router
) : Navigator, SearchNavigator, HomeNavigator, RejectPasswordNavigator, CheckEmailNavigator, SuccessRegistrationNavigator,
    SuccessChangedPasswordUseCase, AsanaNavigator {

    /**
     * back, navigateBack, goBack, close and closeSubscriptionsPage are the same exit under the
     * names of different interfaces, and each pops the current screen.
     */
    override fun back() = router.exit()

    override fun navigateBack() = router.exit()

    override fun goBack() = router.exit()

    /**
     * Login success, openMainScreen and navigateToMain share one path: home becomes the only
     * screen in the chain.
     */
    override fun onLoginSuccess() = navigateToMain()

    override fun onLoginNeedingGoogleFitAuth() = navigateToGoogleFitAuth()

    /**
     * The e-mail travels in the fragment's arguments under the key "email", so the reset screen
     * has to read it by that name.
     */
    override fun openRejectPassword(email: String) {
        router.navigateTo(FragmentScreen("RejectPasswordFragment") {
            RejectPasswordFragment().apply { arguments = bundleOf("email" to email) }
        })
    }

    override fun openSignUp() {
        router.navigateTo(FragmentScreen("SignUpFragment") { SignUpFragment() })
    }

    /**
     * newRootScreen clears the sign-up screens, so back from the success screen leaves instead of
     * reopening the form.
     */
    override fun navigateAfterSignUp(email: String) {
        router.newRootScreen(FragmentScreen("SuccessRegistrationFragment") {
            SuccessRegistrationFragment().apply { arguments = bundleOf("email" to email) }
        })
    }

    override fun onPasswordChanged() {
        router.newRootScreen(FragmentScreen("SuccessChangedPasswordFragment") { SuccessChangedPasswordFragment() })
    }

    /**
     * The reset mail's check screen gets FROM_REJECT_PASSWORD, the value navigate() later matches.
     */
    override fun navigateToSuccess(email: String) {
        router.navigateTo(FragmentScreen("CheckEmailFragment") { CheckEmailFragment.newInstance(email, FROM_REJECT_PASSWORD) })
    }

    /** Back to the sign-in screen after a reset mail; elsewhere back to the screen before. */
    override fun navigate(from: Int) {
        // For example, from = 0 (FROM_REJECT_PASSWORD) pops back to the sign-in-by-e-mail screen,
        // while any other value, such as 1, only exits the current screen.
        if (from == FROM_REJECT_PASSWORD) {
            router.backTo(Screens.signInByEmail())
        } else {
            router.exit()
        }
    }

    /**
     * Like home, the Google Fit connection screen replaces the whole chain.
     */
    override fun navigateToGoogleFitAuth() {
        router.newRootScreen(
            Screens.connectGoogleFit()
        )
    }

    override fun navigateToMain() {
        router.newRootScreen(Screens.home())
    }

    override fun openMainScreen() = navigateToMain()

    override fun openLessonDetails(title: String, lessonId: Int) = router.navigateTo(
        Screens.lessonDetails(title, lessonId)
    )

    override fun openBelreBex(asanaId: Long) = router.navigateTo(Screens.belreBex(asanaId))

    override fun playAsanaVideo() = router.navigateTo(Screens.player())

    override fun openSearchAsana() = router.navigateTo(FragmentScreen("SearchAsanaFragment") { SearchAsanaFragment() })

    /**
     * Two openSearch overloads: the one with a LessonType opens lesson search, and the one without
     * opens challenge search.
     */
    override fun openSearch(type: LessonType) = router.navigateTo(Screens.lessonSearch(type))

    override fun openSearch() = router.navigateTo(Screens.challengeSearch())

    override fun navigateToChallenge(challengeId: Int) = router.navigateTo(Screens.challengeDetails(challengeId))

    override fun openProfile() = router.navigateTo(Screens.profile())

    /** The "complaint sent" screen in place of the form. */
    override fun openComplaintResult(name: String) = router.replaceScreen(Screens.successComplaint(name))

    override fun openChallengeDetails(title: String, challengeId: Int) = router.navigateTo(
        Screens.challengeDetails(challengeId)
    )

    /** The change-e-mail screen for a confirmed address, else the "not confirmed" screen. */
    override fun openChangeEmail(confirmed: Boolean, email: String) = router.navigateTo(
        if (confirmed) Screens.setEmail(email)
        else FragmentScreen("EmailNotAcceptedFragment") { EmailNotAcceptedFragment().apply { arguments = bundleOf("email" to email) } }
    )

    override fun openChangeGender() = router.navigateTo(FragmentScreen("ChangeGenderFragment") { ChangeGenderFragment() })

    override fun openContraindications() = router.navigateTo(FragmentScreen("ContraindicationsFragment") { ContraindicationsFragment() })

    override fun openLocation() = router.navigateTo(FragmentScreen("LocationFragment") { LocationFragment() })

    /**
     * Any URL opens in the app's web view screen on top of the current one.
     */
    override fun openUrl(url: String) = router.navigateTo(Screens.webView(url))

    override fun close() = router.exit()

    override fun closeSubscriptionsPage() = router.exit()

    companion object {
        // Zero serves only as a tag that navigate() checks for equality, so a caller passing any
        // other value gets a plain exit.
        const val FROM_REJECT_PASSWORD = 0
    }
}
