/*
 * Checks, under Robolectric, what a fresh start of the app shows and where its links lead. The
 * first test reads the login screen's labels. The second taps the terms link in the privacy text
 * and expects a VIEW intent for the terms page. The third asks the package manager which activity
 * handles each studio link. Each test starts the app itself, so no state is carried from one test
 * to the next.
 */
package com.welmetor.yogaclub

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.widget.TextView
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import com.welmetor.yogaclub.presentation.main.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import qj.TermsLinkSpan

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun freshInstallStartsOnTheLoginScreen() {
        val login = startApp().waitForScreen<LoginFragment>().requireView()

        assertEquals("Continue with Google", login.findViewById<android.view.View>(R.id.login_google_btn).contentDescription)
        assertEquals("Sign in by e-mail", login.findViewById<TextView>(R.id.tvEmail).text.toString())
        assertEquals("Have a problem?", login.findViewById<TextView>(R.id.tvHaveProblem).text.toString())
        val privacy = login.findViewById<TextView>(R.id.login_privacy_tv).text.toString()
        // The privacy text is the failure message, so a failed check prints the whole sentence.
        assertTrue(privacy, privacy.contains("Terms of Use") && privacy.contains("Privacy Policy"))
    }

    @Test
    fun termsLinkOpensTheTermsPage() {
        val activity = startApp()
        val privacy = activity.waitForScreen<LoginFragment>().requireView().findViewById<TextView>(R.id.login_privacy_tv)
        // The cast holds only while the text carries spans; plain text would throw a
        // ClassCastException here.
        val text = privacy.text as Spanned

        // single() fails unless exactly one TermsLinkSpan is in the text; the span gets the view
        // it was tapped on.
        privacy.tap { text.getSpans(0, text.length, TermsLinkSpan::class.java).single().onClick(this) }

        // nextStartedActivity is null until something is started, so the wait ends with the first
        // started intent.
        val opened = waitFor("the terms page") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://studio.example/terms", opened.dataString)
    }

    @Test
    fun linksTheAppParsesOpenTheApp() {
        val packageManager = startApp().packageManager
        // resolveActivity with flags 0 answers null when no activity takes the link, and the safe
        // calls pass that null through.
        fun opener(link: String) = packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)), 0)?.activityInfo?.name

        for (link in listOf("reset_password?token=abc", "open_lesson/7", "open_asana/3", "?type=challenge&id=2")) {
            // The path is the message, so a failure names the link that missed HostActivity.
            assertEquals(link, HostActivity::class.java.name, opener("https://studio.example/$link"))
        }
        // The studio's own pages, which the app opens in the browser, are not taken by the app
        assertNull(opener("https://studio.example/terms"))
    }
}
