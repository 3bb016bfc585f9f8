package com.welmetor.yogaclub

import android.view.View
import org.robolectric.RuntimeEnvironment
import app.injection.BaseApplication
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleFitTest {

    private val settings get() = (RuntimeEnvironment.getApplication() as BaseApplication).component.settingsStorage

    @Test
    fun signedInStartOffersGoogleFitAndConnectAsksGoogleForFitnessAccess() {
        // A signed-in user who has never answered the offer: the start shows it.
        val token = Backend.server.addAccount("fit@example.com", "secret1", "Fit")
        runBlocking { settings.saveAccessToken(token) }

        val activity = startApp()
        val offer = activity.waitForScreen<ConnectGoogleFitFragment>().requireView()
        assertNull(runBlocking { settings.getStreak().first() })
        assertEquals(View.VISIBLE, offer.findViewById<View>(R.id.btn_connect_fitness).visibility)
        assertEquals(View.VISIBLE, offer.findViewById<View>(R.id.btn_skip).visibility)
        assertEquals(View.GONE, offer.findViewById<View>(R.id.disconnectMB).visibility)

        offer.findViewById<View>(R.id.btn_connect_fitness).tap()
        val request = waitFor("Google's permission request") { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(SignInHubActivity::class.java.name, request.intent.component?.className)

        // Google's service is not here: the library's sign-in screen refuses, and the offer stays.
        val signIn = shadowOf(Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get())
        shadowOf(activity).receiveResult(request.intent, signIn.resultCode, signIn.resultIntent)
        activity.waitForScreen<ConnectGoogleFitFragment>()
        assertEquals(View.VISIBLE, offer.findViewById<View>(R.id.btn_skip).visibility)

        // Skipping counts the skip and opens the main screen.
        offer.findViewById<View>(R.id.btn_skip).tap()
        activity.waitForScreen<home.HomeFragment>()
        assertEquals(1, runBlocking { settings.getStreak().first() })

        // The next start counts the launch and opens Home: the offer comes back only after some launches.
        startApp().waitForScreen<home.HomeFragment>()
        assertEquals(2, runBlocking { settings.getStreak().first() })
    }
}
