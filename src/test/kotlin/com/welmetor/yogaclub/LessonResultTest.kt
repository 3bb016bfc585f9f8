/*
 * Tests the lesson-result screen that opens when the guided "Healthy Back" lesson plays to its
 * end. Each test signs a user in through the shared helpers, sets the fake backend's popup kind
 * and tips flag, and reaches the result through finishGuidedLesson. It then checks the stats,
 * sharing, the upsell blocks, Play and card payments, tips, rotation, the legal links and offline
 * access. The backend's popup kind and tips flag are shared by all tests, so the @After method
 * puts them back after each test. The private view, text and upsells helpers read views inside the
 * result fragment.
 */
package com.welmetor.yogaclub

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.raltator.RaltaTorFragment
import app.thankful.ThankfulDialog
import com.android.billingclient.api.BillingClient
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment
import com.welmetor.yogaclub.presentation.main.HostActivity
import java.io.ByteArrayOutputStream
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

/** The lesson result (RaltaTor) at the end of the guided lesson "Healthy Back" (135 s, 15 points, 80 kcal). */
@RunWith(RobolectricTestRunner::class)
class LessonResultTest {

    /** The store, the popup kind and the tips as the other tests find them. */
    @After
    fun putBackTheStoreAndTheServer() {
        // Clears any purchase queued for the store, so the next test's store sheet closes without
        // buying unless that test queues one again.
        BillingClient.clearPurchasesForTest()
        // The backend's settings outlive a test, so "triple" and tips on are set back here; tests
        // that need another kind set it before they start the app.
        Backend.server.setPopupKind("triple")
        Backend.server.setTipsDisplayed(true)
    }

    @Test
    fun theResultShowsTheLessonDoneSharesItsPictureAndClosesBackToTheLesson() {
        // Tips are turned off because with tips on, btn_share becomes "Tip the team" (as the tips
        // tests show) and would no longer share.
        val activity = signedInApp("result.share@example.com", tips = false)
        val result = activity.finishGuidedLesson()

        // takeIf gives null while the name is still empty, so waitFor keeps polling until the
        // stats have loaded.
        waitFor("the lesson's stats") { result.text(R.id.lessonNameTV).takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Healthy Back • 2 min", "15 points", "80 kcal"),
            listOf(result.text(R.id.lessonNameTV), result.text(R.id.text_lesson_points), result.text(R.id.text_lesson_kcal_count)))
        assertEquals("You are amazing, Anna!", result.text(R.id.toolbarTitleTV))

        val picture = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), picture)
        result.view(R.id.btn_share).tap()
        // nextStartedActivity is null until the share starts something, so the poll ends with the
        // chooser intent.
        val chooser = waitFor("the chooser") { shadowOf(activity.application).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The real share intent is wrapped inside the chooser under EXTRA_INTENT; !! fails the
        // test if it is missing.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", shared.type)
        assertEquals(Uri.parse("content://media/external/images/media/1"), shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertTrue(picture.size() > 0)

        result.closeToTheLesson()
    }

    @Test
    fun theUpsellShowsForADayOldAccountAsThePopupKindSays() {
        // With "gift" and a new account (daysOld 0), none of the three upsell blocks shows.
        Backend.server.setPopupKind("gift")
        val fresh = signedInApp("result.fresh@example.com", tips = false).finishGuidedLesson()
        // Waits for the toolbar to show the user's name so the upsell check below runs after the
        // screen has filled in.
        waitFor("the user's name") { fresh.text(R.id.toolbarTitleTV).takeIf { it.contains("Anna") } }
        assertEquals(listOf(false, false, false), fresh.upsells())

        Backend.server.setPopupKind("double")
        // A two-day-old account under "double" ends up showing only the third block, as
        // listOf(false, false, true) in upsells() order says.
        val old = signedInApp("result.double@example.com", tips = false, daysOld = 2).finishGuidedLesson()
        waitFor("the double plan") { old.upsells().takeIf { it == listOf(false, false, true) } }
    }

    @Test
    fun googlePayBuysTheYearWithTheMatTheServerValidatesItAndTheUpsellGoes() {
        val email = "result.gpay@example.com"
        val result = signedInForTheGiftPlan(email).finishGuidedLesson()
        // Waits for both the gift block to be shown and the year price nested inside
        // content_subscriptions_with_mat to be filled in.
        val gift = waitFor("the year with the mat's price") { result.view(R.id.subscription_gift).takeIf { it.isShown && result.text(R.id.content_subscriptions_with_mat, R.id.tv_year_price).isNotEmpty() } }

        gift.findViewById<View>(R.id.btn_gpay).tap() // the store's sheet is closed without buying
        // Lets a second pass so any late reaction to the cancelled sheet could happen before the
        // checks that nothing changed.
        idleFor(1_000)
        // An expiry of 0 means the cancelled sheet left the account without a subscription.
        assertEquals(0L, Backend.server.user(email).get("subscription_expired_date").asLong)
        assertTrue(result.view(R.id.morePossibilitiesLL).isShown)

        // Queues a purchase for the gift product, so the second tap on the Play button completes a
        // purchase.
        BillingClient.givePurchaseForTest("android.annual.gift", "play-token-result-gift")
        gift.findViewById<View>(R.id.btn_gpay).tap()
        waitFor("the upsell gone") { result.view(R.id.morePossibilitiesLL).takeIf { !it.isShown } }
        // The +60 seconds of slack keeps integer division from rounding down when the test has
        // taken time: an expiry of now + 365 days − 5 s gives (31,536,000 − 5 + 60) / 86,400 =
        // 365.
        assertEquals(365L, (Backend.server.user(email).get("subscription_expired_date").asLong - System.currentTimeMillis() / 1000 + 60) / 86_400)
    }

    @Test
    fun payByCardOnTheMonthOfTheGiftPlanOpensThePaymentPageForTheUserTheLanguageAndThePlan() {
        val email = "result.card@example.com"
        val activity = signedInForTheGiftPlan(email)
        val gift = activity.finishGuidedLesson().view(R.id.content_subscriptions_with_mat)
        // The month's price being shown and non-empty is the sign the gift plan's prices have
        // loaded.
        waitFor("the month's price") { gift.findViewById<TextView>(R.id.tv_month_price).takeIf { it.isShown && it.text.isNotEmpty() } }

        gift.findViewById<View>(R.id.rbMonth).tap()
        // The terms text switches to the month's wording once the month is picked; waiting for it
        // keeps the card tap after the switch.
        waitFor("the month's terms") { gift.findViewById<TextView>(R.id.text_terms).takeIf { it.text.contains("every month") } }
        waitFor("the card button") { gift.findViewById<View>(R.id.btn_continue_by_card).takeIf { it.isShown } }.tap()

        // The card button opens the in-app web page; its URL is read from the fragment's
        // arg_url_to_open argument.
        val url = Uri.parse(activity.waitForScreen<app.webview.WebViewFragment2>().requireArguments().getString("arg_url_to_open"))
        assertEquals("payments.example", url.host)
        // The user's server id, the language, the source and the monthly product each travel as a
        // query parameter of that URL.
        assertEquals(listOf(Backend.server.user(email).get("id").asLong.toString(), "en", "android", "monthly.subscription.1"),
            listOf("userid", "lang", "source", "subscription").map(url::getQueryParameter))
    }

    /** The first lesson's result asks for a review and marks it asked; the next one only counts the lesson. */
    @Test
    fun theReviewIsAskedAfterTheFirstLessonAndTheNextLessonIsCounted() {
        val activity = signedInApp("result.review@example.com", tips = false)
        // The settings storage comes from the app's component, so the test reads the same stored
        // values the app writes.
        val settings = (activity.application as YogaClubApp).component.settingsStorage
        val first = activity.finishGuidedLesson()
        waitFor("the review marked asked") { runBlocking { settings.observeVibrationEnabled().first() }.takeIf { it } }
        // After the first lesson, the review request count is still 0.
        assertEquals(0, runBlocking { settings.observeReviewRequestCount().first() })

        // Closing returns to the lesson's details, so the second finishGuidedLesson starts the
        // lesson from there.
        first.closeToTheLesson()
        activity.finishGuidedLesson()
        // After the second lesson the count reaches 1.
        waitFor("the lesson counted") { runBlocking { settings.observeReviewRequestCount().first() }.takeIf { it == 1 } }
    }

    @Test
    fun tipsListTheServersPricesAndTheCardPaysTheOnePicked() {
        val activity = signedInApp("result.tips@example.com", tips = true)
        val result = activity.finishGuidedLesson()
        // observeForever keeps the LiveData active so its value fills in; the empty observer only
        // exists to keep it active.
        val plans = result.viewModel.subscriptionsItemsList.apply { observeForever { } }
        waitFor("the store's plans") { plans.value?.takeIf { it.isNotEmpty() } }
        // With tips on, the share button's label becomes "Tip the team", and the same view opens
        // the tips.
        val tip = waitFor("tip the team") { result.view(R.id.btn_share).takeIf { (it as TextView).text == "Tip the team" } }
        tip.tap()
        val dialog = waitFor("the tips") { result.childFragmentManager.fragments.filterIsInstance<ThankfulDialog>().firstOrNull()?.view?.takeIf { it.texts().contains("Dinner") } }
        // Filtering to the four tip labels keeps their order on screen, so the assertion also
        // checks their order.
        assertEquals(listOf("Tea", "Coffee", "Lunch", "Dinner"), dialog.texts().filter { it in setOf("Tea", "Coffee", "Lunch", "Dinner") })

        dialog.clickText("Coffee")
        waitFor("the payment buttons") { dialog.findViewById<View>(R.id.btnLL).takeIf { it.isShown } }
        dialog.findViewById<View>(R.id.btn_continue_by_card).tap()

        val page = activity.waitForScreen<app.webview.WebViewFragment2>()
        val id = Backend.server.user("result.tips@example.com").get("id").asLong
        // Picking Coffee puts tips_amount=199 into the card page's URL, right after the user's id
        // and the language.
        assertTrue(page.requireArguments().getString("arg_url_to_open")!!.startsWith("https://pay.site.example/?userid=$id&lang=en&tips_amount=199&"))
    }

    @Test
    fun aRotationWithTheTipsShownKeepsTheResult() {
        signIn("result.rotate@example.com")
        Backend.server.setTipsDisplayed(true)
        // buildActivity keeps the controller, which recreate() needs below.
        val start = Robolectric.buildActivity(HostActivity::class.java).setup()
        val result = start.get().finishGuidedLesson()
        waitFor("tip the team") { result.view(R.id.btn_share).takeIf { (it as TextView).text == "Tip the team" } }.tap()
        waitFor("the tips") { result.childFragmentManager.fragments.filterIsInstance<ThankfulDialog>().firstOrNull()?.view }

        // recreate() destroys and rebuilds the activity as a configuration change does.
        start.recreate()
        val again = start.get().waitForScreen<RaltaTorFragment>()
        // The re-created result does not bring the tips dialog back; Unit.takeIf turns that
        // condition into a non-null value so waitFor can stop.
        waitFor("the re-created tips closed") { Unit.takeIf { again.childFragmentManager.fragments.none { it is ThankfulDialog } } }
        // After the rebuild, the button still reads "Tip the team" and opens the tips again.
        waitFor("tip the team") { again.view?.findViewById<TextView>(R.id.btn_share)?.takeIf { it.isShown && it.text == "Tip the team" } }.tap()
        waitFor("the tips again") { again.childFragmentManager.fragments.filterIsInstance<ThankfulDialog>().firstOrNull()?.view?.takeIf { it.texts().contains("Dinner") } }
    }

    @Test
    fun theTermsAndPrivacyLinksOpenTheirPages() {
        Backend.server.setPopupKind("gift")
        // The terms checked here belong to the gift plan, so the account is made two days old
        // under "gift".
        val activity = signedInApp("result.terms@example.com", tips = false, daysOld = 2)
        val result = activity.finishGuidedLesson()
        val terms = waitFor("the terms") {
            result.view(R.id.content_subscriptions_with_mat).findViewById<TextView>(R.id.text_terms).takeIf { it.isShown && it.text.isNotEmpty() }
        }
        // The spans come back in text order, so first() is the terms link and last() the privacy
        // link.
        val links = (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }

        // Runs the span's onClick with the terms TextView as the clicked view; the link starts an
        // activity whose data URI is checked next.
        terms.tap { links.first().onClick(this) }
        assertEquals(Uri.parse("http://studio.example/terms"), waitFor("the terms page") { shadowOf(activity.application).nextStartedActivity }.data)
        terms.tap { links.last().onClick(this) }
        assertEquals(Uri.parse("https://site.example/privacy_policy"), waitFor("the privacy page") { shadowOf(activity.application).nextStartedActivity }.data)
    }

    /**
     * Offline, the access check asks Play, whose billing the result connected: Play's acknowledged purchase gives paid
     * access, and the lesson, opened again, is Play (with "give to a friend") instead of a free lesson's offer to subscribe.
     */
    @Test
    fun offlineAfterALessonPlaysPurchaseGivesPaidAccess() {
        // Tips are off so the result takes its usual path; the result screen connects Play
        // billing, which the offline check later uses.
        val activity = signedInApp("result.offline@example.com", tips = false)
        val result = activity.finishGuidedLesson()
        waitFor("the lesson's stats") { result.text(R.id.lessonNameTV).takeIf { it.isNotEmpty() } }
        // Play holds a yearly plan bought and acknowledged before; the server can't be reached from now on
        acknowledgedPlayPurchase("yearly.subscription", "play-token-result-offline")
        // With no active network, the app sees itself as offline and the server can no longer be
        // reached.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        // Both the close and the back press happen after going offline, so the reopened lesson's
        // access check runs without the server.
        result.closeToTheLesson()
        activity.onBackPressedDispatcher.onBackPressed()
        val details = activity.openLesson("Healthy Back")

        // A selected play button marks the lesson as playable for a paid user; "give to a friend"
        // showing and the subscribe-with-gift button hidden confirm the paid view.
        waitFor("the lesson playable") { details.requireView().findViewById<View>(R.id.btn_play).takeIf { it.isSelected } }
        assertTrue(details.requireView().findViewById<View>(R.id.btn_give_to_friend).isShown)
        assertFalse(details.requireView().findViewById<View>(R.id.btn_subscribe_when_gift).isShown)
    }

    /** The app started for a signed-in [email], whose account is [daysOld] days old; the server offers [tips] or not. */
    private fun signedInApp(email: String, tips: Boolean, daysOld: Int = 0): HostActivity {
        signIn(email)
        // Backdates the account by daysOld days in seconds: daysOld 2 gives now − 172,800. The L
        // suffix makes the product a Long.
        Backend.server.setAccountCreatedAt(email, System.currentTimeMillis() / 1000 - daysOld * 86_400L)
        Backend.server.setTipsDisplayed(tips)
        return startApp()
    }

    /** The app started for [email], two days old, whose upsell the server names "gift": the year with the mat and the month. */
    private fun signedInForTheGiftPlan(email: String): HostActivity {
        Backend.server.setPopupKind("gift")
        return signedInApp(email, tips = false, daysOld = 2)
    }

    /** Home → "Healthy Back" → the guided lesson, played to its end: the result that opens in its place. */
    private fun HostActivity.finishGuidedLesson(): RaltaTorFragment {
        // After closeToTheLesson the container already holds the details, so the guided lesson
        // starts from its button there; otherwise it opens from home by name.
        val lesson = if (supportFragmentManager.findFragmentById(R.id.container) is LessonDetailsFragment) {
            val details = waitForScreen<LessonDetailsFragment>()
            waitFor("the guided lesson button") { details.view?.findViewById<View>(R.id.btn_lesson_scheme)?.takeIf { it.isShown } }.tap()
            waitForScreen<zenvizo.ZenviZoFragment>()
        } else {
            openZenviZo("Healthy Back")
        }
        // The first asana's title being set shows the lesson has loaded before play is tapped.
        waitFor("the first asana") { lesson.view?.findViewById<TextView>(R.id.text_asana_title)?.text?.takeIf { it.isNotEmpty() } }
        lesson.requireView().findViewById<View>(R.id.btn_play).tap()
        // Each poll first moves the clock on by five seconds, so the lesson plays through until
        // the result replaces it in the container.
        return waitFor("the lesson's result") { idleFor(5_000); supportFragmentManager.findFragmentById(R.id.container) as? RaltaTorFragment }
    }

    /** The toolbar's close: back to the lesson's details, where the lesson started. */
    private fun RaltaTorFragment.closeToTheLesson() {
        val activity = requireActivity() as HostActivity
        // A shown toolbar with a navigation icon means the close button exists; the next line
        // finds it among the toolbar's ImageButtons by its "Close" description.
        val toolbar = waitFor("the toolbar's close") { (view(R.id.toolbar) as Toolbar).takeIf { it.isShown && it.navigationIcon != null } }
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single { it.contentDescription == "Close" }.tap()
        activity.waitForScreen<LessonDetailsFragment>()
    }

    /** Which upsell shows: the plan list, the year with the mat, the double plan. */
    private fun RaltaTorFragment.upsells() = listOf(R.id.subscriptionsLL, R.id.subscription_gift, R.id.subscription_double).map { view(it).isShown }

    /**
     * Looks the id up anywhere under the result fragment's root view.
     */
    private fun RaltaTorFragment.view(id: Int): View = requireView().findViewById(id)

    /**
     * Each id is searched inside the view found by the one before, so text(parent, child) reads a
     * TextView nested in a block, such as the year price inside the gift block.
     */
    private fun RaltaTorFragment.text(vararg ids: Int): String =
        ids.fold(requireView()) { parent, id -> parent.findViewById(id) }.let { (it as TextView).text.toString() }
}
