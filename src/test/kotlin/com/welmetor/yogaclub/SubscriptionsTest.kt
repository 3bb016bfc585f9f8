package com.welmetor.yogaclub

import android.net.ConnectivityManager
import android.os.Looper
import app.lessons.LessonsFragment
import app.meditations.MeditationsFragment
import home.HomeFragment
import org.robolectric.shadows.ShadowToast
import app.injection.AppComponent
import app.injection.BaseApplication
import com.android.billingclient.api.BillingClient
import either.Either
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Paid access: what Home runs at start (the active-subscriptions check, with Play billing's stand-in), and the check's fallback to Play offline. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {

    @After
    fun takeBackPurchases() = BillingClient.clearPurchasesForTest()

    @Test
    fun withoutAStorePurchaseTheUserStaysUnpaid() {
        val (app, token) = signedInApp("unpaid.billing@example.com")
        val paidStates = app.paidStates()

        // Without a purchase the check still succeeds; it just grants nothing.
        assertTrue(app.call { activeSubscriptionsValidator(Unit) } is Either.Right)

        assertNull(app.subscriptionsRepository.getSessionStore())
        assertEquals(emptyList<Boolean>(), paidStates)
        // A server expiry of 0 means the server holds no subscription.
        assertEquals(0L, serverSubscriptionExpiry(token))
    }

    @Test
    fun aStorePurchaseIsValidatedByTheServerAndMakesTheUserPaid() {
        val (app, token) = signedInApp("paid.billing@example.com")
        val paidStates = app.paidStates()
        // The purchase is given before the check runs, so the check finds it.
        BillingClient.givePurchaseForTest("yearly.subscription", "play-token-paid-billing")

        app.call { activeSubscriptionsValidator(Unit) }

        // Passes on the first true the app announces.
        waitFor("the paid state") { paidStates.lastOrNull()?.takeIf { it } }
        val expiry = serverSubscriptionExpiry(token)
        // A yearly expiry lies 365 days, 31,536,000 s, after validation. toDays truncates, so 10 s
        // later the gap of 31,535,990 s would read 364. The added 60 s absorbs up to a minute
        // between validation and this line.
        assertEquals(365L, TimeUnit.SECONDS.toDays(expiry - System.currentTimeMillis() / 1000 + 60))
        // The session store keeps the server's expiry in milliseconds.
        assertEquals(TimeUnit.SECONDS.toMillis(expiry), app.subscriptionsRepository.getSessionStore()!!.epochMillis)
    }

    @Test
    fun offlineTheAccessCheckAsksPlayWhoseBillingIsNotConnectedSoNoAccessIsGranted() {
        signIn("restored.offline@example.com")
        val home = startApp().waitForScreen<HomeFragment>()
        val lessons = home.waitForTab<LessonsFragment>()
        waitFor("the lessons") { lessons.lessonCard("Morning Wake-Up Flow") }
        val app = (home.requireActivity().application as BaseApplication).component
        // Play holds a yearly plan bought and acknowledged before; the server can't be reached from now on
        acknowledgedPlayPurchase("yearly.subscription", "play-token-restored-offline")
        // A null active network makes the device read as offline.
        shadowOf(home.requireActivity().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        home.tapTab(R.id.meditations)
        home.waitForTab<MeditationsFragment>()

        // The check falls back to Play, whose billing client is connected only by the paywalls and Home's start check
        waitFor("Play's answer") { ShadowToast.showedToast("Google Play is not connected. Please try again.").takeIf { it } }
        // 0 ms stored means no access was granted.
        assertEquals(0L, app.subscriptionsRepository.getSessionStore()!!.epochMillis)
    }

    /** Starts the app and signs [email] in through the app's own sign-in; gives the component and a server token. */
    private fun signedInApp(email: String): Pair<AppComponent, String> {
        val token = Backend.server.addAccount(email, "secret12", "Ann")
        // The app is started first so that the component exists.
        val app = (startApp().application as BaseApplication).component
        app.call { userRepository.signIn(email, "secret12") }
        return app to token
    }

    /** Runs [block] on the main thread's coroutines, as a ViewModel does, and waits for its result. */
    private fun <T : Any> AppComponent.call(block: suspend AppComponent.() -> T): T {
        // T : Any keeps null free to mean "not finished yet", which waitFor keeps retrying, so
        // block must never return null.
        val result = AtomicReference<T>()
        CoroutineScope(Dispatchers.Main).launch { result.set(block()) }
        return waitFor("the call") { result.get() }
    }

    /** The paid states the app announces from now on, as Home observes them. */
    private fun AppComponent.paidStates(): List<Boolean> {
        // Written by the main-thread collector and read by the test, hence a thread-safe list.
        val states = CopyOnWriteArrayList<Boolean>()
        CoroutineScope(Dispatchers.Main).launch {
            observeSubscriptionsUseCase(Unit).collect { result -> result.fold({ states.add(it) }, {}) }
        }
        // Runs the launch up to its first suspension so that collection has started.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100) // lets the observer subscribe before the state changes
        return states
    }
}
