package com.welmetor.yogaclub

import android.content.Intent
import android.text.Spanned
import android.widget.TextView
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import org.junit.Assert.assertEquals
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
        assertTrue(privacy, privacy.contains("Terms of Use") && privacy.contains("Privacy Policy"))
    }

    @Test
    fun termsLinkOpensTheTermsPage() {
        val activity = startApp()
        val privacy = activity.waitForScreen<LoginFragment>().requireView().findViewById<TextView>(R.id.login_privacy_tv)
        val text = privacy.text as Spanned

        text.getSpans(0, text.length, TermsLinkSpan::class.java).single().onClick(privacy)

        val opened = waitFor("the terms page") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://studio.example/terms", opened.dataString)
    }
}
