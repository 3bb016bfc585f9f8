/*
 * Drives a signed-in start through the Google Fit offer under Robolectric. The test stores a token
 * and a streak of 1, starts the app, and checks the offer's buttons, the Google permission request
 * and the skip. The streak read back from settingsStorage goes from 1 to 2 at the start and to 3
 * at the skip, so the test asserts each step. The connect path ends when the library's own
 * SignInHubActivity, built for the captured intent, hands its result back to the host activity.
 */
package com.welmetor.yogaclub

import android.view.View
import org.robolectric.RuntimeEnvironment
import app.injection.BaseApplication
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleFitTest {

    /**
     * A getter rather than a stored value, so each use reads the component of the application
     * Robolectric created for this test.
     */
    private val settings get() = (RuntimeEnvironment.getApplication() as BaseApplication).component.settingsStorage

    @Test
    fun signedInStartOffersGoogleFitAndConnectAsksGoogleForFitnessAccess() {
        // A signed-in user who has skipped the offer once: the start counts the launch and shows the offer again.
        val token = Backend.server.addAccount("fit@example.com", "secret1", "Fit")
        // The storage calls run inside runBlocking so both values are saved before startApp reads
        // them; the start then sees a signed-in user with a streak of 1.
        runBlocking {
            settings.saveAccessToken(token)
            settings.setStreak(1)
        }

        val activity = startApp()
        val offer = activity.waitForScreen<ConnectGoogleFitFragment>().requireView()
        assertEquals(2, runBlocking { settings.getStreak().first() })
        assertEquals(View.VISIBLE, offer.findViewById<View>(R.id.btn_connect_fitness).visibility)
        assertEquals(View.VISIBLE, offer.findViewById<View>(R.id.btn_skip).visibility)
        assertEquals(View.GONE, offer.findViewById<View>(R.id.disconnectMB).visibility)

        offer.findViewById<View>(R.id.btn_connect_fitness).tap()
        val request = waitFor("Google's permission request") { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(SignInHubActivity::class.java.name, request.intent.component?.className)

        // Google's service is not here: the library's sign-in screen refuses, and the offer stays.
        val signIn = shadowOf(Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get())
        // The captured request is answered with the code and data the real sign-in screen set, so
        // the fragment handles the library's own refusal rather than a made-up result.
        shadowOf(activity).receiveResult(request.intent, signIn.resultCode, signIn.resultIntent)
        activity.waitForScreen<ConnectGoogleFitFragment>()
        assertEquals(View.VISIBLE, offer.findViewById<View>(R.id.btn_skip).visibility)

        // Skipping counts the skip and opens the main screen.
        offer.findViewById<View>(R.id.btn_skip).tap()
        activity.waitForScreen<home.HomeFragment>()
        assertEquals(3, runBlocking { settings.getStreak().first() })
    }
}
