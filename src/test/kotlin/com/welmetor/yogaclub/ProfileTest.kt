/*
 * Robolectric tests that drive the profile screen through the real host activity against the
 * shared test backend. Each test signs a user in, starts the app, opens the profile and acts on
 * it: it reads the counters and history, opens the menu items, toggles the ads switch, resets
 * statistics, signs out, deletes the account or reports an issue. The results are checked both on
 * screen and in the backend's state. The private extensions at the end find views and dialogs by
 * id or text. The dialog helpers wait for a dialog to show and then to close, so each step happens
 * in order.
 */
package com.welmetor.yogaclub

import app.subscriptions.management.SubscriptionManagementFragment
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.belrovio.dialogs.CallbackDialog
import app.belrovio.dialogs.ConfirmationDialog
import app.injection.BaseApplication
import app.lessons.model.LessonType
import app.profile.ProfileFragment
import com.android.billingclient.api.BillingClient
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welmetor.yogaclub.feature.main.complaint.success.presentation.SuccessComplaintFragment
import com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitFragment
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import com.welmetor.yogaclub.presentation.main.HostActivity
import complaint.registered.ui.RegisteredComplaintFragment
import home.HomeFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import signinemail.SignInByEmailFragment
import java.time.Duration

/** The profile, its history and counters, its menu, the ads switch, reset, sign out, delete, complaint. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * A getter rather than a stored field, so each use reads Backend.server at that moment instead
     * of a value captured when the test instance was built.
     */
    private val server get() = Backend.server

    /**
     * Purchases given with givePurchaseForTest would otherwise stay for later tests and turn their
     * unpaid users into paid ones.
     */
    @After
    fun takeBackPurchases() = BillingClient.clearPurchasesForTest()

    @Test
    fun profileShowsTheUserTheirCountersAndLastLessonsAndBackGoesToTheTab() {
        signIn("profile.show@example.com")
        server.addLessonView("profile.show@example.com", 1, 600)
        server.addLessonView("profile.show@example.com", 2, 1200)
        val activity = startApp()
        val profile = activity.openProfile()

        // The counters are asserted right after the name appears, so they must already be filled
        // in by then. Time is 600 + 1200 seconds = 1800 seconds, shown as "30" minutes.
        waitFor("the user's name") { profile.view(R.id.tvTitle).text.toString().takeIf { it == "Anna" } }
        assertEquals("2", profile.view(R.id.tvLessonCounter).text.toString())
        assertEquals("30", profile.view(R.id.tvTimeCounter).text.toString())
        assertEquals("0", profile.view(R.id.tvCoursesCounter).text.toString())
        assertEquals("Novice", profile.view(R.id.tv_level_name).text.toString())
        // The assertions expect the later view (lesson 2) first.
        assertEquals(listOf("Hip Opening Practice", "Morning Wake-Up Flow"), waitFor("the history") { profile.history().takeIf { it.size == 2 } })

        // Back from the profile should land on Home with the lessons tab selected, not just leave
        // the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        val tabs = activity.waitForScreen<HomeFragment>().requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(R.id.lessons, tabs.selectedItemId)
    }

    @Test
    fun historyRowsOpenTheirLessonAndTheLastSlotTheWholeHistory() {
        signIn("profile.history@example.com")
        repeat(11) { server.addLessonView("profile.history@example.com", 1, 600) }
        server.addLessonView("profile.history@example.com", 4, 900)
        val activity = startApp()
        val profile = activity.openProfile()

        // Twelve views are added, but the list stops at ten slots. The last slot is "View all",
        // and the first is lesson 4, the most recent view. Only laid-out rows are counted (see
        // rows).
        val rows = waitFor("ten history rows") { profile.history().takeIf { it.size == 10 } }
        assertEquals("Healthy Back", rows.first())
        assertEquals("View all", rows.last())
        profile.clickText("View all")
        activity.waitForScreen<history.HistoryFragment>()

        activity.onBackPressedDispatcher.onBackPressed()
        // The profile is fetched again after going back because the one shown may be a new
        // instance.
        activity.waitForScreen<ProfileFragment>().clickText("Healthy Back")
        val details = activity.waitForScreen<com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment>()
        // The argument must carry the lesson id that was given to addLessonView.
        assertEquals(4, details.requireArguments().getInt("selected_lesson_id"))
    }

    @Test
    fun menuItemsOpenTheirScreensAndPages() {
        val activity = startApp(signedInAs = "profile.menu@example.com")
        var profile = activity.openProfile()

        // Edit is opened first so that the loop can begin with a back press. Each pass leaves the
        // screen opened before it, whether that is the editor or the previous item.
        profile.requireView().findViewById<View>(R.id.ibEdit).tap()
        activity.waitForScreen<com.welmetor.yogaclub.feature.main.profile.edit.presentation.EditProfileFragment>()
        for ((item, screen) in listOf(
            "My statistics" to statistics.StatisticsFragment::class.java,
            "Notifications" to app.notifications.NotificationsFragment::class.java,
            "Language" to changelanguage.ChangeLanguageFragment::class.java,
            "Google Fit" to ConnectGoogleFitFragment::class.java,
            "Subscription management" to SubscriptionManagementFragment::class.java,
            "Give to a friend" to app.webview.WebViewFragment2::class.java,
        )) {
            activity.onBackPressedDispatcher.onBackPressed()
            // The type argument is inferred from the variable's type, ProfileFragment. The
            // variable is reassigned because the profile shown after back may be a new instance.
            profile = activity.waitForScreen()
            profile.clickText(item)
            waitFor(screen.simpleName) { activity.currentScreen()?.takeIf(screen::isInstance) }
        }
        // After the loop the current screen is the last item's web view, so this checks the gift
        // page URL it was given.
        assertEquals("https://studio.example/gift", activity.currentScreen()!!.requireArguments().getString("arg_url_to_open"))

        activity.onBackPressedDispatcher.onBackPressed()
        profile = activity.waitForScreen()
        // These items start external activities and leave the profile in place, so no back press
        // is needed between them.
        for ((item, url) in listOf(
            "FAQ" to "https://studio.example/faq",
            "Instagram" to "https://www.instagram.com/yogaclub.example/",
            "VK" to "https://vk.com/yogaclub.example",
            "Website" to "https://studio.example/",
            "Blog" to "https://studio.example/blog",
        )) {
            profile.clickText(item)
            // Robolectric's nextStartedActivity returns the next started intent and removes it, or
            // null if there is none, so each pass sees only its own intent.
            val page = waitFor("the page of $item") { shadowOf(activity).nextStartedActivity }
            assertEquals(Intent.ACTION_VIEW to url, page.action to page.dataString)
        }
        profile.clickText("Share the app")
        val chooser = waitFor("the chooser") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in EXTRA_INTENT. That inner ACTION_SEND must
        // carry the store link as its text.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "https://play.google.com/store/apps/details?id=com.welmetor.yogaclub",
            share.action to share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun challengesAndAsanasItemsOpenThoseTabsOfHome() {
        val activity = startApp(signedInAs = "profile.tabs@example.com")

        // The profile is opened again for the second item because the first click moves to Home.
        activity.openProfile().clickText("Challenges")
        // homeTab is null until Home is the current screen, so this waits for both the switch to
        // Home and the selected tab.
        waitFor("the Challenges tab") { activity.homeTab().takeIf { it == R.id.challenges } }

        activity.openProfile().clickText("Asanas")
        waitFor("the Asanas tab") { activity.homeTab().takeIf { it == R.id.miveno } }
    }

    @Test
    fun adsSwitchWithoutPaidAccessOpensThePaywallTheServerNamesAndStaysOn() {
        signIn("profile.ads.unpaid@example.com")
        server.addLessonView("profile.ads.unpaid@example.com", 1, 600)
        val activity = startApp()
        val profile = activity.openProfile()
        waitFor("the user") { profile.view(R.id.tvTitle).text.takeIf { it.isNotEmpty() } }
        // The label says the history loads after the paywall kind, so waiting for rows lets the
        // tap come after that kind is known.
        waitFor("the history, loaded after the paywall kind") { profile.history().takeIf { it.isNotEmpty() } }
        // The switch starts checked from the server's setting. Without paid access, tapping it
        // opens the paywall instead of changing the setting.
        waitFor("the server's ads setting shown") { profile.adsSwitch().takeIf { it.isChecked } }.tap()
        activity.waitForScreen<com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment2>()

        activity.onBackPressedDispatcher.onBackPressed()
        // After the paywall, both the switch and the server's show_video_ads must still be on.
        assertTrue(waitFor("the profile again") { activity.waitForScreen<ProfileFragment>().adsSwitch() }.isChecked)
        assertTrue(server.showVideoAds("profile.ads.unpaid@example.com"))
    }

    @Test
    fun adsSwitchWithPaidAccessSavesTheChoiceOnTheServer() {
        signIn("profile.ads.paid@example.com")
        BillingClient.givePurchaseForTest("yearly.subscription", "play-token-profile-ads")
        val activity = startApp()
        // getSessionStore returns non-null only after the purchase is validated. Without this
        // wait, the switch could be tapped while the user still counts as unpaid.
        waitFor("the purchase validated at Home's start") { activity.component.subscriptionsRepository.getSessionStore() }
        val profile = activity.openProfile()
        waitFor("the user") { profile.view(R.id.tvTitle).text.takeIf { it.isNotEmpty() } }
        waitFor("the server's ads setting shown") { profile.adsSwitch().takeIf { it.isChecked } }.tap()

        // (!on).takeIf { it } is true once the server has ads off and null before that, so waitFor
        // keeps waiting until the change is saved.
        waitFor("show_video_ads off on the server") { (!server.showVideoAds("profile.ads.paid@example.com")).takeIf { it } }
        assertFalse(profile.adsSwitch().isChecked)
        assertTrue(activity.currentScreen() is ProfileFragment)
    }

    @Test
    fun resetStatisticsEmptiesTheServersHistoryAndTheProfileShowsZeros() {
        signIn("profile.reset@example.com")
        server.addLessonView("profile.reset@example.com", 3, 1800)
        val activity = startApp()
        val profile = activity.openProfile()
        // A single 1800-second view gives a lesson counter of "1".
        waitFor("the counter") { profile.view(R.id.tvLessonCounter).text.takeIf { it == "1" } }

        profile.clickText("Reset statistics")
        profile.answer<CallbackDialog>(DialogInterface.BUTTON_POSITIVE)

        waitFor("the history emptied on the server") { server.lessonViews("profile.reset@example.com").takeIf { it.isEmpty() } }
        // Reset is expected to show a new ProfileFragment instance, hence !== profile, with a zero
        // counter. Checking the old instance would not prove the reload.
        val fresh = waitFor("the profile loaded again") {
            (activity.currentScreen() as? ProfileFragment)?.takeIf { it !== profile && it.view(R.id.tvLessonCounter).text == "0" }
        }
        assertEquals("0", fresh.view(R.id.tvTimeCounter).text.toString())
        assertEquals(emptyList<String>(), fresh.history())
    }

    @Test
    fun signOutRevokesTheTokenClearsTheStorageAndTheNextStartShowsLogin() {
        val token = signIn("profile.signout@example.com")
        val activity = startApp()
        // Lessons are first known to be stored locally, so the empty check after sign out proves
        // that sign out cleared them.
        waitFor("the lessons synced") { activity.storedLessons().takeIf { it.isNotEmpty() } }

        activity.openProfile().clickText("Sign out")

        activity.waitForScreen<LoginFragment>()
        // Sign out must revoke the token on the server, and clear it from the settings, the
        // session and the lesson storage.
        assertFalse(server.isTokenValid(token))
        assertEquals(null, runBlocking { activity.component.settingsStorage.observeUserToken().first() })
        assertEquals(null, activity.component.session.getAccessToken())
        assertTrue(activity.storedLessons().isEmpty())
        // A fresh start must still open on login, showing that no sign-in survived.
        startApp().waitForScreen<LoginFragment>()
    }

    @Test
    fun deleteAccountAfterTwoConfirmationsDeletesItAndCancelKeepsIt() {
        val activity = startApp(signedInAs = "profile.delete@example.com")
        val profile = activity.openProfile()

        profile.clickText("Delete account")
        // The negative answer on the first confirmation cancels. The account stays and the profile
        // stays shown.
        profile.answer<ConfirmationDialog>(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(server.hasAccount("profile.delete@example.com"))
        assertTrue(activity.currentScreen() is ProfileFragment)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the row's double-tap guard
        profile.clickText("Delete account")
        // Deleting takes two positive answers, first on a ConfirmationDialog and then on a
        // CallbackDialog.
        profile.answer<ConfirmationDialog>(DialogInterface.BUTTON_POSITIVE)
        profile.answer<CallbackDialog>(DialogInterface.BUTTON_POSITIVE)

        // The deleted email is then tried on the email sign-in form, and the sign-in must be
        // refused with the error shown.
        activity.waitForScreen<LoginFragment>().requireView().findViewById<View>(R.id.tvEmail).tap()
        assertFalse(server.hasAccount("profile.delete@example.com"))
        val signInForm = activity.waitForScreen<SignInByEmailFragment>().requireView()
        signInForm.findViewById<EditText>(R.id.etEmail).setText("profile.delete@example.com")
        signInForm.findViewById<EditText>(R.id.etPassword).setText("secret1")
        signInForm.findViewById<View>(R.id.mbSignIn).tap()
        waitFor("the sign-in refused") { signInForm.findViewById<TextView>(R.id.tvError).takeIf { it.isShown } }
    }

    @Test
    fun theResetAndDeleteDialogsOutliveARotationAndAreAnsweredAgain() {
        signIn("profile.rotate@example.com")
        server.addLessonView("profile.rotate@example.com", 3, 1800)
        // The controller is kept so that recreate() can rebuild the activity. start.get() gives
        // the current instance after each recreate, and profile() looks the screen up again for
        // that reason.
        val start = Robolectric.buildActivity(HostActivity::class.java).setup()
        fun profile() = start.get().waitForScreen<ProfileFragment>()
        start.get().openProfile().clickText("Reset statistics")
        profile().waitForDialog<CallbackDialog>()
        // After the recreate the row is tapped again, and the dialog is answered through the new
        // profile instance's child fragments.
        start.recreate()
        profile().clickText("Reset statistics")
        profile().answer<CallbackDialog>(DialogInterface.BUTTON_POSITIVE)
        waitFor("the history emptied on the server") { server.lessonViews("profile.rotate@example.com").takeIf { it.isEmpty() } }

        profile().clickText("Delete account")
        profile().waitForDialog<ConfirmationDialog>()
        // The first confirmation is interrupted by a rotation. After that, the row and both
        // confirmations are gone through again.
        start.recreate()
        profile().clickText("Delete account")
        profile().answer<ConfirmationDialog>(DialogInterface.BUTTON_POSITIVE)
        profile().waitForDialog<CallbackDialog>()
        // Now the rotation comes after the first confirmation, while the second dialog is showing.
        // The whole two-step answer is then repeated from the row.
        start.recreate()
        profile().clickText("Delete account")
        profile().answer<ConfirmationDialog>(DialogInterface.BUTTON_POSITIVE)
        profile().answer<CallbackDialog>(DialogInterface.BUTTON_POSITIVE)
        start.get().waitForScreen<LoginFragment>()
        assertFalse(server.hasAccount("profile.rotate@example.com"))
    }

    @Test
    fun reportAnIssueSendsTheMessageWithTheUserAndTechInfo() {
        val activity = startApp(signedInAs = "profile.issue@example.com")
        activity.sendIssue("Video", "The lesson video stops")

        val sent = activity.waitForScreen<SuccessComplaintFragment>().requireView()
        assertEquals("Thank you, Anna!", sent.findViewById<TextView>(R.id.tvTitle).text.toString())
        // single fails if there is no message for this email or more than one, so exactly one
        // message must have been sent.
        val message = server.contactMessages().single { it["email"] == "profile.issue@example.com" }
        assertEquals("Video" to "The lesson video stops", message["name"] to message["text"])
        // The tech info is checked only for the start of its androidVersion entry.
        assertTrue(message["user_id"] != null && message["tech_info"]!!.contains("\"androidVersion\":\"Android: "))

        // Continue on the success screen returns to the profile.
        sent.findViewById<View>(R.id.mbContinue).tap()
        activity.waitForScreen<ProfileFragment>()
    }

    @Test
    fun reportAnIssueWithoutATextIsNotSent() {
        val activity = startApp(signedInAs = "profile.issue.empty@example.com")
        val form = activity.sendIssue("Nothing", "")

        // An empty body must show the error, keep the form open and send nothing to the server.
        val error = waitFor("the error") { form.findViewById<TextView>(R.id.tvError).takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Please describe the problem", error.text.toString())
        assertTrue(activity.currentScreen() is RegisteredComplaintFragment)
        assertTrue(server.contactMessages().none { it["email"] == "profile.issue.empty@example.com" })
    }

    // ---- helpers ----

    private val HostActivity.component get() = (application as BaseApplication).component

    /**
     * Null when no fragment is in the container.
     */
    private fun HostActivity.currentScreen() = supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Null unless Home is the current screen with a view. Callers use takeIf around it to keep
     * waiting.
     */
    private fun HostActivity.homeTab() = (currentScreen() as? HomeFragment)?.view?.findViewById<BottomNavigationView>(R.id.bottomNavigation)?.selectedItemId

    /**
     * runBlocking lets the test call the suspending storage read directly.
     */
    private fun HostActivity.storedLessons() = runBlocking { component.lessonsStorage.getLessonsForType(LessonType.LESSON) }

    /**
     * The result type makes findViewById return a TextView, so the id must point to one.
     */
    private fun ProfileFragment.view(id: Int): TextView = requireView().findViewById(id)

    /** The titles of the history rows shown. */
    private fun ProfileFragment.history(): List<String> = requireView().findViewById<RecyclerView>(R.id.rvHistory).rows(R.id.tvName)

    /**
     * Only the menu rows laid out at that moment are searched. first throws if no row titled "Show
     * video ads" is among them. The switch id addSwitcher is used as it stands.
     */
    private fun ProfileFragment.adsSwitch(): CompoundButton {
        val menu = requireView().findViewById<RecyclerView>(R.id.rvMenu)
        val row = (0 until menu.childCount).map(menu::getChildAt).first { it.findViewById<TextView>(R.id.tvTitle).text == "Show video ads" }
        return row.findViewById(R.id.addSwitcher)
    }

    /**
     * Only attached child views are read, so rows scrolled out of view are not included.
     */
    private fun RecyclerView.rows(textId: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(textId).text.toString() }

    /**
     * Overload that signs in first, then starts the app, throwing away signIn's result.
     */
    private fun startApp(signedInAs: String) = signIn(signedInAs).let { startApp() }

    /** Profile -> "Report an issue": fills in the form and sends it; gives the form's view. */
    private fun HostActivity.sendIssue(title: String, text: String): View {
        openProfile().clickText("Report an issue")
        val form = waitForScreen<RegisteredComplaintFragment>().requireView()
        form.findViewById<EditText>(R.id.etTitle).setText(title)
        form.findViewById<EditText>(R.id.etBody).setText(text)
        // The form's send button has the id mbSignIn.
        form.findViewById<View>(R.id.mbSignIn).tap()
        return form
    }

    /** Waits for the profile to show the dialog [D]. */
    private inline fun <reified D : DialogFragment> ProfileFragment.waitForDialog() = waitFor(D::class.java.simpleName) {
        childFragmentManager.fragments.filterIsInstance<D>().firstOrNull { it.dialog?.isShowing == true }?.dialog as? AlertDialog
    }

    /** Presses [button] on the dialog [D] the profile shows. */
    private inline fun <reified D : DialogFragment> ProfileFragment.answer(button: Int) {
        val dialog = waitForDialog<D>()
        dialog.getButton(button).tap()
        waitFor("the dialog closed") { dialog.takeIf { !it.isShowing } }
    }
}
