/*
 * Sets up a subscription on the server through its API, then checks that Subscription management,
 * opened from the profile, shows it and that its links work. In the first test the server
 * validates a yearly Google Play purchase and stores a gift contact for the account. The screen
 * must then show the payment source, the day counts and the expiry, open Google Play, the terms
 * and the privacy page, tick the gift and pass the stored contact to the delivery screen. The
 * second test checks the toolbar title and that the back arrow returns to the profile. The two
 * private helpers read views of the fragment by id.
 */
package com.welmetor.yogaclub

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.delivery.DeliveryDetailsFragment
import app.model.DeliveryInfo
import app.profile.ProfileFragment
import app.subscriptions.management.SubscriptionManagementFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Subscription management, from the profile's menu: the user's subscription as the server has it, and its links. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionManagementTest {

    @Test
    fun showsTheServersSubscriptionOpensGooglePlayTheTermsAndPrivacyAndSendsTheGift() {
        // The token lets the test call the server as this user before the app starts.
        val token = signIn("management@example.com")
        // A yearly plan bought in Google Play and validated by the server, and the gift's contact sent before
        assertEquals(200, callServer("POST", "api/v2/subscriptions/validate", token, """{"product_id":"yearly.subscription","purchase_token":"play-token-management"}"""))
        // 200 means the contact was stored; it is the phone and text the delivery screen must
        // receive later.
        assertEquals(200, callServer("POST", "api/v2/subscriptions/gift/contact", token, """{"contact":{"phone":"+7 900 111 22 33","text":"Lenina 1"}}"""))
        val activity = startApp()
        activity.openProfile().clickText("Subscription management")
        val screen = activity.waitForScreen<SubscriptionManagementFragment>()

        // "Google Play" appears only once the subscription has loaded, so the remaining checks
        // read loaded data.
        waitFor("the subscription") { screen.text(R.id.tvPayment).takeIf { it == "Google Play" } }
        // For a plan validated moments ago, the days left are one under the 365 total.
        assertEquals("365 days" to "364 days left", screen.text(R.id.tv_total_days) to screen.text(R.id.tv_days_left))
        // Only the prefix is checked, since the date itself depends on today.
        assertTrue(screen.text(R.id.tv_expire_date).startsWith("Valid until "))

        screen.view(R.id.ll_google_web).tap()
        val play = waitFor("the Google Play page") { shadowOf(activity.application).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW to "support.google.com", play.action to play.data!!.host)

        val terms = screen.view(R.id.tv_terms) as TextView
        assertTrue(terms.text.startsWith("The subscription renews every year"))
        // The terms text is expected to hold two clickable spans: the first opens the terms and
        // the last opens the privacy policy.
        val links = (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        terms.tap { links.first().onClick(this) }
        assertEquals(Uri.parse("http://app.example/terms"), waitFor("the terms page") { shadowOf(activity.application).nextStartedActivity }.data)
        terms.tap { links.last().onClick(this) }
        assertEquals(Uri.parse("https://site.example/privacy_policy"), waitFor("the privacy page") { shadowOf(activity.application).nextStartedActivity }.data)

        val giftSent = screen.view(R.id.iv_delivery_info_arrow) as ImageView
        // createdFromResId names the resource behind the arrow's drawable; it turns into the green
        // tick once the stored contact is known.
        waitFor("the gift's contact ticked") { giftSent.drawable?.let { shadowOf(it).createdFromResId }?.takeIf { it == R.drawable.ic_green_tick } }
        screen.view(R.id.ll_send_gift).tap()
        val details = activity.waitForScreen<DeliveryDetailsFragment>()
        // getParcelable with a class argument needs API 33, so the older deprecated call is kept.
        // The !! fails the test if the key is missing.
        @Suppress("DEPRECATION")
        val sent = details.requireArguments().getParcelable<DeliveryInfo>("deliveryInfoKey")!!
        assertEquals("+7 900 111 22 33" to "Lenina 1", sent.phone to sent.text)
    }

    @Test
    fun theTitleAndTheBackArrowShowAndTheArrowGoesBack() {
        signIn("management.back@example.com")
        val activity = startApp()
        activity.openProfile().clickText("Subscription management")
        val screen = activity.waitForScreen<SubscriptionManagementFragment>()

        // isShown is true only if the title and all its ancestors are visible.
        assertTrue(screen.view(R.id.toolbar_title).isShown)
        // The back arrow is the toolbar's only ImageButton child; single() fails if there are none
        // or several.
        val toolbar = screen.view(R.id.toolbar) as Toolbar
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single().tap()
        activity.waitForScreen<ProfileFragment>()
    }

    /**
     * requireView throws if the fragment has no view, for example after it is destroyed.
     */
    private fun SubscriptionManagementFragment.view(id: Int): View = requireView().findViewById(id)

    /**
     * Throws a ClassCastException if the id belongs to a view that is not a TextView.
     */
    private fun SubscriptionManagementFragment.text(id: Int) = (view(id) as TextView).text.toString()
}
