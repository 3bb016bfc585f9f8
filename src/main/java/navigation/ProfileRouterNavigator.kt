package navigation

import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import app.notifications.NotificationsFragment
import changelanguage.ChangeLanguageFragment
import complaint.registered.ui.RegisteredComplaintFragment
import home.HomeFragment.BottomTabs

/** The profile's navigation, as screens on the host activity's container. */
class ProfileRouterNavigator(private val router: Router) : ProfileNavigator, ProfileSectionNavigator {

    override fun back() = router.exit()

    override fun navigateBack() = router.exit()

    override fun openEditProfile() =
        router.navigateTo(screenOf("com.welmetor.yogaclub.feature.main.profile.edit.presentation.EditProfileFragment"))

    /** Home on its Challenges tab. */
    override fun openChallengesScreen() = router.newRootScreen(Screens.home(BottomTabs.CHALLENGES))

    /** Home on its Asanas tab. */
    override fun openMivenoScreen() = router.newRootScreen(Screens.home(BottomTabs.MIVENO))

    override fun openNotifications() = router.navigateTo(FragmentScreen("NotificationsFragment") { NotificationsFragment() })

    override fun openStatistics() = router.navigateTo(screenOf("statistics.StatisticsFragment"))

    override fun openLanguage() = router.navigateTo(FragmentScreen("ChangeLanguageFragment") { ChangeLanguageFragment() })

    /** The Google Fit offer; its next step comes back here. */
    override fun openGoogleFit() = router.navigateTo(Screens.connectGoogleFit(fromSignIn = false))

    override fun openSubscriptionManagement() =
        router.navigateTo(screenOf("app.subscriptions.management.SubscriptionManagementFragment"))

    override fun openComplaint() =
        router.navigateTo(FragmentScreen("RegisteredComplaintFragment") { RegisteredComplaintFragment() })

    override fun openWebView(url: String) = router.navigateTo(Screens.webView(url))

    override fun openHistory() = router.navigateTo(screenOf("history.HistoryFragment"))

    override fun openLessonDetails(title: String, lessonId: Int) = router.navigateTo(Screens.lessonDetails(title, lessonId))

    override fun openChallengeDetails(challengeId: Int) = router.navigateTo(Screens.challengeDetails(challengeId))

    override fun openGiftScreen() = router.navigateTo(Screens.giftPaywall())

    override fun openTripleScreen() = router.navigateTo(Screens.triplePaywall())

    /** The statistics are reset on the server: the profile is loaded afresh. */
    override fun onStatisticsReset() = router.replaceScreen(Screens.profile())

    override fun openSignIn() = router.newRootScreen(Screens.login())
}
