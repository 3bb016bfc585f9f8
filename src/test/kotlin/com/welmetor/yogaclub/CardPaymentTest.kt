package com.welmetor.yogaclub

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import app.delivery.DeliveryDetailsFragment
import app.webview.WebViewFragment2
import com.android.billingclient.api.BillingClient
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment
import com.welmetor.yogaclub.presentation.main.HostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Paying by card in the payment page, from the gift paywall, and the gift's delivery details that follow. */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest {

    @After
    fun takeBackOffers() {
        BillingClient.clearPurchasesForTest()
        Backend.server.setPopupKind("triple")
    }

    @Test
    fun payByCardOpensThePaymentPageWhoseCloseGoesBackOrAfterAGiftToTheDeliveryDetails() {
        val email = "card.payment@example.com"
        val token = signIn(email)
        val activity = startApp()
        val page = activity.openPaymentPage()

        // The page's URL arrives as the fragment argument arg_url_to_open. Its query must carry
        // the server's id for the signed-in user, the language, the gift product and an
        // advertising device id key.
        val url = Uri.parse(page.requireArguments().getString("arg_url_to_open"))
        assertEquals("pay.studio.example", url.host)
        assertEquals(serverUser(token).getLong("id").toString(), url.getQueryParameter("userid"))
        assertEquals("en" to "android.annual.gift", url.getQueryParameter("lang") to url.getQueryParameter("subscription"))
        assertTrue(url.queryParameterNames.contains("advertisement_ids[adjust_device_id]"))

        // Without a subscription, closing the page returns to the paywall.
        page.postMessage("""{"type":"closeIframe"}""")
        activity.waitForScreen<SubscriptionsFragment>()

        // The expiry is in Unix seconds, one year ahead: now in ms divided by 1000, plus 365 × 86
        // 400 s. With the gift held, closing the second page leads to the delivery details.
        Backend.server.grantSubscription(email, System.currentTimeMillis() / 1000 + 365 * 86_400, "android.annual.gift")
        activity.openPaymentPage().postMessage("""{"type":"closeIframe"}""")
        activity.waitForScreen<DeliveryDetailsFragment>()
    }

    @Test
    fun deliveryDetailsNeedEveryFieldThenTheServerHoldsTheGiftContact() {
        val email = "card.delivery@example.com"
        val token = signIn(email)
        val activity = startApp()
        val page = activity.openPaymentPage()
        Backend.server.grantSubscription(email, System.currentTimeMillis() / 1000 + 365 * 86_400, "android.annual.gift")
        page.postMessage("""{"type":"closeIframe"}""")
        val details = activity.waitForScreen<DeliveryDetailsFragment>()
        waitFor("the form") { details.view?.findViewById<View>(R.id.btn_continue) }

        // The address and comment are filled but the phone is not. Continue therefore shows the
        // fill-all-fields hint instead of sending anything.
        details.field(R.id.etAddress).setText("Lenina 1, Moscow")
        details.field(R.id.etComment).setText("Call first")
        details.requireView().findViewById<View>(R.id.btn_continue).tap()
        assertTrue(details.requireView().findViewById<View>(R.id.tvFillAllFields).isShown)

        details.field(R.id.etPhone).setText("+7 900 000 00 00")
        idleFor(600)
        details.requireView().findViewById<View>(R.id.btn_continue).tap()

        // Done appears once the contact has been sent. The server then holds the phone, and the
        // text joins the address and the comment with " | ".
        waitFor("the thanks") { details.requireView().findViewById<View>(R.id.btn_done).takeIf { it.isShown } }
        val contact = serverGet("api/v2/users/delivery_info", token)
        assertEquals("+7 900 000 00 00" to "Lenina 1, Moscow | Call first", contact.getString("phone") to contact.getString("text"))
    }

    @Test
    fun skipLeavesTheDeliveryDetails() {
        val email = "card.skip@example.com"
        signIn(email)
        val activity = startApp()
        val page = activity.openPaymentPage()
        Backend.server.grantSubscription(email, System.currentTimeMillis() / 1000 + 365 * 86_400, "android.annual.gift")
        page.postMessage("""{"type":"closeIframe"}""")
        val details = activity.waitForScreen<DeliveryDetailsFragment>()

        waitFor("Skip") { details.view?.findViewById<View>(R.id.btn_skip) }.tap()
        activity.waitForScreen<SubscriptionsFragment>()
    }

    /** The gift paywall of a paid lesson's Buy, then its Pay by card: the payment page. */
    private fun HostActivity.openPaymentPage(): WebViewFragment2 {
        // A paywall already on screen is reused, as after a close that went back to it. Otherwise
        // the popup kind is set to "gift", so the paid lesson's locked Play opens the gift
        // paywall.
        if (supportFragmentManager.findFragmentById(R.id.container) !is SubscriptionsFragment) {
            Backend.server.setPopupKind("gift")
            openLesson("Hip Opening Practice").tapLockedPlay()
        }
        val paywall = waitForScreen<SubscriptionsFragment>()
        waitFor("Pay by card") { paywall.view?.findViewById<View>(R.id.btn_continue_by_card)?.takeIf { it.isShown } }.tap()
        val page = waitForScreen<WebViewFragment2>()
        waitFor("the page") { page.view }
        return page
    }

    /** The page's script posts [message] to the app through the JavaScript bridge "Android". */
    private fun WebViewFragment2.postMessage(message: String) {
        // The WebView's shadow keeps the objects registered as JavaScript interfaces and returns
        // this one as a plain object. receiveMessage is therefore found and called by reflection,
        // with isAccessible set.
        val bridge = shadowOf(requireView().findViewById<WebView>(R.id.mainWV)).getJavascriptInterface("Android")
        bridge.javaClass.getMethod("receiveMessage", String::class.java).apply { isAccessible = true }.invoke(bridge, message)
    }

    private fun DeliveryDetailsFragment.field(id: Int): EditText = requireView().findViewById(id)
}
