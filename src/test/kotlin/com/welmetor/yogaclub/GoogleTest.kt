/*
 * Checks the login screen's Google button. A tap starts the sign-in library's SignInHubActivity
 * for a result. When that screen, run for real under Robolectric, answers RESULT_CANCELED, the app
 * shows a toast, stays on LoginFragment and stores no user token. The second test uses the
 * captured intent twice: once to build the library screen and once to deliver its result back to
 * the host activity.
 */
package com.welmetor.yogaclub

import android.app.Activity
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.injection.BaseApplication
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GoogleTest {

    @Test
    fun continueWithGoogleOpensGoogleSignIn() {
        val activity = startApp()
        val login = activity.waitForScreen<LoginFragment>().requireView()

        login.findViewById<View>(R.id.login_google_btn).tap()

        // nextStartedActivityForResult is null until the fragment has launched its request, so the
        // wait polls until the tap's work has run on the looper.
        val request = waitFor("the Google sign-in screen") { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(SignInHubActivity::class.java.name, request.intent.component?.className)
    }

    @Test
    fun googleSignInWithoutAnAccountShowsTheErrorAndStaysSignedOut() {
        val activity = startApp()
        activity.waitForScreen<LoginFragment>().requireView().findViewById<View>(R.id.login_google_btn).tap()
        val request = waitFor("the Google sign-in screen") { shadowOf(activity).nextStartedActivityForResult }

        // Google's sign-in service is not here: play-services-auth's own sign-in screen answers without an account.
        val signIn = shadowOf(Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get())
        assertEquals(Activity.RESULT_CANCELED, signIn.resultCode)
        shadowOf(activity).receiveResult(request.intent, signIn.resultCode, signIn.resultIntent)

        assertEquals("Unable to sign in with Google", waitFor("the error message") { ShadowToast.getTextOfLatestToast() })
        activity.waitForScreen<LoginFragment>()
        val settings = (RuntimeEnvironment.getApplication() as BaseApplication).component.settingsStorage
        // first() takes the token currently stored; null shows that the cancelled sign-in saved
        // nothing.
        assertNull(runBlocking { settings.observeUserToken().first() })
    }
}
