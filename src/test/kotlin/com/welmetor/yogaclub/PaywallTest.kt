/*
 * Tests the paywall that Play on a paid lesson opens for an unpaid account, for each paywall kind
 * the backend can be set to name. `setPopupKind` picks the kind: "gift" and "double" open
 * `SubscriptionsFragment`, and "triple" opens the plan list `SubscriptionsFragment2`. The last
 * test buys through the billing client's test hooks and checks both the server's subscription
 * expiry and the lesson details unlocking. Purchases and the popup kind are shared state, so
 * `@After` resets them once every test is done.
 */
package com.welmetor.yogaclub

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment2
import com.welmetor.yogaclub.presentation.main.HostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The paywalls a paid lesson's Buy opens, of the kind the server names, and buying through Play's stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    /**
     * Runs after every test, whether it passed or not, so a purchase or paywall kind from one test
     * never carries into the next.
     */
    @After
    fun takeBackPurchases() {
        BillingClient.clearPurchasesForTest()
        // "triple" is the kind the last two tests rely on without setting it themselves.
        Backend.server.setPopupKind("triple")
    }

    @Test
    fun buyOpensTheGiftPaywallWithItsPricesAndCloseGoesBack() {
        val activity = playedUnpaid("paywall.gift@example.com", "gift")

        val paywall = activity.waitForScreen<SubscriptionsFragment>()
        // The prices arrive after the screen opens, so the wait is on the yearly price text and
        // the monthly price is read only after it.
        waitFor("the yearly price") { paywall.text(R.id.tv_year_price).takeIf { it == "2990 RUB a year" } }
        assertEquals("499 RUB a month", paywall.text(R.id.tv_month_price))
        assertTrue(paywall.view(R.id.btn_continue_by_card).isShown)

        paywall.view(R.id.btn_close).tap()
        activity.waitForScreen<LessonDetailsFragment>()
    }

    @Test
    fun theDoublePaywallsTitleSaysTheYearlyPriceOnce() {
        val activity = playedUnpaid("paywall.double@example.com", "double")

        val paywall = activity.waitForScreen<SubscriptionsFragment>()
        val title = waitFor("the title with the price") { paywall.text(R.id.tv_title).takeIf { "RUB" in it } }
        // `trimEnd` drops trailing whitespace the title may carry; the price has to appear only
        // once in it.
        assertEquals("Two years of yoga for 2490 RUB a year", title.trimEnd())
    }

    @Test
    fun theTriplePaywallListsThePlansOnSale() {
        val activity = playedUnpaid("paywall.triple@example.com", "triple")

        val paywall = activity.openedPaywall()
        val plans = paywall.plans()
        // Each plan's monthly price is its price over its months: 2990/12 is 249.17, 2490/12 is
        // 207.50, and 499/1 is 499.00. The empty strings are text views in each row that show
        // nothing.
        assertEquals(listOf("Try now", "", "12 months", "2990 RUB", "249.17 RUB a month", "Save 50%", "", "12 months", "2490 RUB",
            "207.50 RUB a month", "Try now", "", "1 month", "499 RUB", "499.00 RUB a month"), plans)

        paywall.view(R.id.btn_close).tap()
        activity.waitForScreen<LessonDetailsFragment>()
    }

    @Test
    fun googlePayCancelledLeavesTheLessonLockedAndAStorePurchaseOfThePlanUnlocksIt() {
        val token = signIn("paywall.buy@example.com")
        val activity = startApp()
        activity.openLesson("Hip Opening Practice").tapLockedPlay()
        var paywall = activity.openedPaywall()

        // No purchase has been granted yet, so continuing with Google leaves the plan list on
        // screen, and the server shows no subscription (expiry 0).
        paywall.view(R.id.btn_continue_by_google).tap()
        idleFor(600)
        assertTrue("${activity.currentScreen()}", activity.currentScreen() is SubscriptionsFragment2)
        // An expiry of 0 means the server holds no subscription for this token.
        assertEquals(0L, serverSubscriptionExpiry(token))
        paywall.view(R.id.btn_close).tap()
        val details = activity.waitForScreen<LessonDetailsFragment>()
        waitFor("Buy again") { details.view?.findViewById<View>(R.id.btn_subscribe)?.isShown?.takeIf { it } }

        details.view(R.id.btn_play).tap()
        paywall = activity.openedPaywall()
        // The purchase is granted before the plan and continue taps, so the purchase flow that
        // continue starts finds it ready.
        BillingClient.givePurchaseForTest("yearly.subscription", "play-token-paywall-buy")
        paywall.view(R.id.recycler_subscriptions).clickText("2490 RUB")
        paywall.view(R.id.btn_continue_by_google).tap()

        // The checks below go through `details`, the fragment found earlier, so they hold only if
        // that same fragment is shown again.
        activity.waitForScreen<LessonDetailsFragment>()
        waitFor("Play") { details.view?.findViewById<View>(R.id.btn_play)?.isSelected?.takeIf { it } }
        assertFalse(details.view(R.id.btn_subscribe).isShown)
        // The expiry is in seconds, so the current time in milliseconds is divided by 1000 before
        // comparing: the subscription must end in the future.
        assertTrue(serverSubscriptionExpiry(token) > System.currentTimeMillis() / 1000)
    }

    /** The plan list paywall, once it lists the plans. */
    private fun HostActivity.openedPaywall(): SubscriptionsFragment2 {
        val paywall = waitForScreen<SubscriptionsFragment2>()
        // Waits for a non-empty plan list, because the screen appears before its plans load.
        waitFor("the plans") { paywall.plans().takeIf { it.isNotEmpty() } }
        return paywall
    }

    private fun androidx.fragment.app.Fragment.view(id: Int): View = requireView().findViewById(id)

    private fun androidx.fragment.app.Fragment.text(id: Int) = (view(id) as TextView).text.toString()

    /** The texts of the plans the plan list shows. */
    private fun SubscriptionsFragment2.plans() = view(R.id.recycler_subscriptions).let { it as RecyclerView }.texts()

    private fun HostActivity.currentScreen() = supportFragmentManager.findFragmentById(R.id.container)

    /** The app started for [email] without paid access, the server naming the paywall [kind]: Play on a paid lesson. */
    private fun playedUnpaid(email: String, kind: String): HostActivity {
        // The kind is set before signing in and starting, so the first paywall the app asks for is
        // already of this kind.
        Backend.server.setPopupKind(kind)
        signIn(email)
        return startApp().also { it.openLesson("Hip Opening Practice").tapLockedPlay() }
    }
}
