/*
 * Carries out the profile, profile section, location and full reward navigation on one Cicerone
 * Router. Back-style calls exit the current screen. Most calls that open something push a
 * FragmentScreen, either built inline or taken from Screens. Going to Home's tabs or to sign-in
 * replaces the whole stack with a new root. Two calls replace only the current screen. The Router
 * keeps the screen stack, so callers only choose which call to make.
 */
package navigation

import app.di.FullRewardFragment
import android.os.Bundle
import app.model.Level
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.welmetor.yogaclub.feature.main.profile.edit.presentation.EditProfileFragment
import app.notifications.NotificationsFragment
import changelanguage.ChangeLanguageFragment
import complaint.registered.ui.RegisteredComplaintFragment
import history.HistoryFragment
import home.HomeFragment.BottomTabs
import usecase.LocationUseCase
import com.welmetor.yogaclub.feature.main.profile.rewards.presentation.RewardsFragment
import rewards.Reward
import statistics.StatisticsFragment
import app.subscriptions.management.SubscriptionManagementFragment
/** The profile's navigation, as screens on the host activity's container. */
class ProfileRouterNavigator(private val router: Router) : ProfileNavigator, ProfileSectionNavigator, LocationUseCase,
    FullRewardNavigator {

    /**
     * back, navigateBack, close and goBack all do the same thing: they exit the current screen.
     */
    override fun back() = router.exit()

    override fun navigateBack() = router.exit()

    override fun close() = router.exit()

    /**
     * Inline screens use a fixed key string, and each opening creates a new fragment.
     */
    override fun openEditProfile() = router.navigateTo(FragmentScreen("EditProfileFragment") { EditProfileFragment() })

    /** Home on its Challenges tab. */
    override fun openChallengesScreen() = router.newRootScreen(Screens.home(BottomTabs.CHALLENGES))

    /** Home on its Asanas tab. */
    override fun openMivenoScreen() = router.newRootScreen(Screens.home(BottomTabs.MIVENO))

    override fun openNotifications() = router.navigateTo(FragmentScreen("NotificationsFragment") { NotificationsFragment() })

    /**
     * The statistics screen is opened with showHeader set to false, so it shows without its own
     * header.
     */
    override fun openStatistics() = router.navigateTo(FragmentScreen("StatisticsFragment") { StatisticsFragment(showHeader = false) })

    override fun openLanguage() = router.navigateTo(FragmentScreen("ChangeLanguageFragment") { ChangeLanguageFragment() })

    /** The Google Fit offer; its next step comes back here. */
    override fun openGoogleFit() = router.navigateTo(Screens.connectGoogleFit(fromSignIn = false))

    /**
     * This screen's key is the class name, not a literal string like the other inline screens.
     */
    override fun openSubscriptionManagement() =
        router.navigateTo(FragmentScreen(SubscriptionManagementFragment::class.java.name) { SubscriptionManagementFragment() })

    override fun openComplaint() =
        router.navigateTo(FragmentScreen("RegisteredComplaintFragment") { RegisteredComplaintFragment() })

    override fun openWebView(url: String) = router.navigateTo(Screens.webView(url))

    override fun openHistory() = router.navigateTo(FragmentScreen("HistoryFragment") { HistoryFragment() })

    /**
     * The level and the level name may be null, and all three values go to
     * RewardsFragment.newInstance unchanged.
     */
    override fun openRewards(level: Level?, levelName: String?, nextLevelText: String) =
        router.navigateTo(FragmentScreen("RewardsFragment") { RewardsFragment.newInstance(level, levelName, nextLevelText) })

    override fun openFullReward(reward: Reward) =
        router.navigateTo(FragmentScreen("FullRewardFragment") { FullRewardFragment.newInstance(reward) })

    override fun openLessonDetails(title: String, lessonId: Int) = router.navigateTo(Screens.lessonDetails(title, lessonId))

    override fun openChallengeDetails(challengeId: Int) = router.navigateTo(Screens.challengeDetails(challengeId))

    override fun openGiftScreen() = router.navigateTo(Screens.giftPaywall())

    override fun openTripleScreen() = router.navigateTo(Screens.triplePaywall())

    /** The statistics are reset on the server: the profile is loaded afresh. */
    override fun onStatisticsReset() = router.replaceScreen(Screens.profile())

    /**
     * Sign-in becomes the new root, so going back from it cannot return to the profile.
     */
    override fun openSignIn() = router.newRootScreen(Screens.login())

    /** The asanas the user's contraindications rule out. */
    override fun openContraindicationsMiveno() = router.navigateTo(Screens.contraindicationsMiveno())

    /**
     * Replaces the current screen with delivery details, so going back skips the payment page.
     */
    override fun navigateTo(bundle: Bundle) = router.replaceScreen(Screens.deliveryDetails(bundle))

    /**
     * Pushes delivery details instead of replacing, so going back returns to subscription
     * management.
     */
    override fun navigate(bundle: Bundle) = router.navigateTo(Screens.deliveryDetails(bundle))

    override fun goBack() = router.exit()
}
