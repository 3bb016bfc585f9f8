/*
 * Robolectric tests that drive the real HostActivity through the account screens against the
 * shared backend server. They type into fields, click buttons and wait with waitFor until the
 * expected fragment sits in the container. Each test checks the screen it ends on and the state
 * behind it: the token in the app's settings storage, the session's access token, and the server's
 * answer to a direct sign-in POST with the old or new password. Reset-link tests start the
 * activity with a VIEW intent carrying a token the server issued for a reset mail. The tests'
 * e-mail addresses all differ, and the one server, started lazily, serves the whole run.
 */
package com.welmetor.yogaclub

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.injection.BaseApplication
import app.registration.success.SuccessRegistrationFragment
import app.reject.password.RejectPasswordFragment
import app.signup.SignUpFragment
import changedpassword.success.SuccessChangedPasswordFragment
import changepassword.ChangePasswordFragment
import checkemail2.CheckEmailFragment
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import com.welmetor.yogaclub.presentation.main.HostActivity
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import signinemail.SignInByEmailFragment

/** Sign in by e-mail, sign up, forgot password and a new password from the reset link. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * A getter, so each use goes through Backend.server, which starts the shared server on its
     * first read.
     */
    private val server get() = Backend.server

    @Test
    fun signInByEmailKeepsTheSessionAndOffersGoogleFit() {
        server.addAccount("anna.signin@example.com", "lotus123", "Anna")
        val activity = startApp()
        val signIn = activity.openSignInByEmail()
        signIn.type(R.id.etEmail, "anna.signin@example.com")
        signIn.type(R.id.etPassword, "lotus123")
        signIn.click(R.id.mbSignIn)

        // waitFor loops until the session has a token; matching it with storage shows that the
        // sign-in saved what the session holds.
        val token = waitFor("the session's token") { activity.component.session.getAccessToken() }
        assertEquals(token, activity.storedToken())
        // A direct POST checks the server side: 200 means the e-mail and password are accepted
        // there.
        assertEquals(200, post("api/v2/users/sign_in", "username" to "anna.signin@example.com", "password" to "lotus123"))
        // A fresh install has never answered the Google Fit offer, so the sign-in shows it.
        activity.waitForScreen<com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitFragment>()
    }

    @Test
    fun signInWithAWrongPasswordShowsTheErrorAndKeepsNoSession() {
        server.addAccount("boris.wrong@example.com", "lotus123", "Boris")
        val activity = startApp()
        val signIn = activity.openSignInByEmail()

        signIn.type(R.id.etEmail, "boris.wrong@example.com")
        signIn.type(R.id.etPassword, "lotus999")
        signIn.click(R.id.mbSignIn)

        // takeIf gives null while the error is hidden, so waitFor keeps running the looper until
        // it shows.
        val error = waitFor("the error") { signIn.findViewById<TextView>(R.id.tvError).takeIf { it.isShown } }
        assertEquals("Check the e-mail and the password", error.text.toString())
        assertTrue(activity.currentScreen() is SignInByEmailFragment)
        assertNull(activity.storedToken())
    }

    @Test
    fun signInWithAnEmptyPasswordIsRefusedBeforeTheServer() {
        val activity = startApp()
        val signIn = activity.openSignInByEmail()

        signIn.type(R.id.etEmail, "clara.empty@example.com")
        signIn.click(R.id.mbSignIn)

        // Checked with no further wait: the single looper round run by the click is enough for the
        // error to show.
        assertTrue(signIn.findViewById<View>(R.id.tvError).isShown)
        assertTrue(activity.currentScreen() is SignInByEmailFragment)
        assertTrue(!server.hasAccount("clara.empty@example.com"))
    }

    @Test
    fun signUpCreatesTheAccountAndContinuesToGoogleFit() {
        val activity = startApp()
        activity.openSignInByEmail().click(R.id.tvCreateNewAccount)
        val signUp = activity.waitForScreen<SignUpFragment>().requireView()

        signUp.type(R.id.etName, "dina")
        signUp.type(R.id.etEmail, "dina.new@example.com")
        signUp.type(R.id.etPassword, "lotus123")
        signUp.type(R.id.etRepeatPassword, "lotus123")
        signUp.click(R.id.mbSignUp)

        val success = activity.waitForScreen<SuccessRegistrationFragment>().requireView()
        // The subtitle carries the e-mail entered on the sign-up form.
        assertEquals("We have sent a letter to dina.new@example.com", success.findViewById<TextView>(R.id.tvSubtitle).text.toString())
        assertTrue(server.hasAccount("dina.new@example.com"))
        assertEquals(200, post("api/v2/users/sign_in", "username" to "dina.new@example.com", "password" to "lotus123"))
        // The !! fails the test right here if sign-up stored no token.
        val token = activity.storedToken()!!
        assertEquals(token, activity.component.session.getAccessToken())
        // Waits until the server has recorded an operation whose "operation" field is
        // Mobile.RegisterCustomer.
        waitFor("the Galvenor registration") {
            server.mindboxOperations().firstOrNull { it["operation"] == "Mobile.RegisterCustomer" }
        }

        success.click(R.id.mbContinue)
        activity.waitForScreen<com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitFragment>()
    }

    @Test
    fun signUpWithATakenEmailIsRefused() {
        server.addAccount("emil.taken@example.com", "lotus123", "Emil")
        val activity = startApp()
        activity.openSignInByEmail().click(R.id.tvCreateNewAccount)
        val signUp = activity.waitForScreen<SignUpFragment>().requireView()

        signUp.type(R.id.etName, "Emil")
        signUp.type(R.id.etEmail, "emil.taken@example.com")
        signUp.type(R.id.etPassword, "lotus456")
        signUp.type(R.id.etRepeatPassword, "lotus456")
        signUp.click(R.id.mbSignUp)

        val error = waitFor("the error") { signUp.findViewById<TextView>(R.id.tvError).takeIf { it.isShown } }
        assertEquals("has already been taken", error.text.toString())
        assertTrue(activity.currentScreen() is SignUpFragment)
        assertNull(activity.storedToken())
        // 401 shows that the refused sign-up left the existing account's password as lotus123.
        assertEquals(401, post("api/v2/users/sign_in", "username" to "emil.taken@example.com", "password" to "lotus456"))
    }

    @Test
    fun forgotPasswordSendsTheResetMailAndReturnsToSignIn() {
        server.addAccount("fedor.forgot@example.com", "lotus123", "Fedor")
        val activity = startApp()
        val signIn = activity.openSignInByEmail()
        signIn.type(R.id.etEmail, "fedor.forgot@example.com")
        // The e-mail typed here carries over to the reset screen, which the next assertion checks.
        signIn.click(R.id.tv_reject_password)

        val reject = activity.waitForScreen<RejectPasswordFragment>().requireView()
        assertEquals("fedor.forgot@example.com", reject.findViewById<EditText>(R.id.etEmail).text.toString())
        reject.click(R.id.mbRejectPassword)

        val checkEmail = activity.waitForScreen<CheckEmailFragment>().requireView()
        assertEquals("We have sent a letter to fedor.forgot@example.com", checkEmail.findViewById<TextView>(R.id.tvSubtitle).text.toString())
        // The server only holds a reset token once the reset request has reached it.
        assertTrue(server.passwordResetToken("fedor.forgot@example.com") != null)

        checkEmail.click(R.id.mbReturn)
        activity.waitForScreen<SignInByEmailFragment>()
    }

    @Test
    fun forgotPasswordForAnUnknownEmailShowsTheServersMessage() {
        val activity = startApp()
        val signIn = activity.openSignInByEmail()
        signIn.type(R.id.etEmail, "nobody.forgot@example.com")
        signIn.click(R.id.tv_reject_password)

        activity.waitForScreen<RejectPasswordFragment>().requireView().click(R.id.mbRejectPassword)

        // getTextOfLatestToast is null until a toast shows, so waitFor waits for it; the text is
        // the server's error message.
        assertEquals("not found", waitFor("the server's message") { ShadowToast.getTextOfLatestToast() })
        assertTrue(activity.currentScreen() is RejectPasswordFragment)
    }

    @Test
    fun resetLinkChangesThePasswordAndOpensHome() {
        // The account is made with lotus123 and a reset is requested, so the server holds a fresh
        // token for the link.
        val token = resetTokenFor("galina.reset@example.com")
        val activity = startApp(resetLink(token))
        val change = activity.waitForScreen<ChangePasswordFragment>().requireView()

        change.type(R.id.etPassword, "newlotus1")
        change.type(R.id.etRepeatPassword, "newlotus1")
        change.click(R.id.mbSavePassword)

        val success = activity.waitForScreen<SuccessChangedPasswordFragment>().requireView()
        assertEquals(activity.storedToken(), activity.component.session.getAccessToken())
        assertEquals(200, post("api/v2/users/sign_in", "username" to "galina.reset@example.com", "password" to "newlotus1"))
        // After the change, the old password is refused.
        assertEquals(401, post("api/v2/users/sign_in", "username" to "galina.reset@example.com", "password" to "lotus123"))

        success.click(R.id.mbContinue)
        activity.waitForScreen<home.HomeFragment>()
    }

    @Test
    fun newPasswordsThatDoNotMatchAreRefused() {
        val token = resetTokenFor("hugo.mismatch@example.com")
        val activity = startApp(resetLink(token))
        val change = activity.waitForScreen<ChangePasswordFragment>().requireView()

        change.type(R.id.etPassword, "newlotus1")
        change.type(R.id.etRepeatPassword, "newlotus2")
        change.click(R.id.mbSavePassword)

        // If the error is hidden, takeIf gives null and ?.text.toString() gives the string "null",
        // so the assertion fails with that text instead of throwing.
        assertEquals("Enter the same new password twice", change.findViewById<TextView>(R.id.tvError).takeIf { it.isShown }?.text.toString())
        assertTrue(activity.currentScreen() is ChangePasswordFragment)
        assertNull(activity.storedToken())
        // The original password still signs in, so nothing was changed on the server.
        assertEquals(200, post("api/v2/users/sign_in", "username" to "hugo.mismatch@example.com", "password" to "lotus123"))
    }

    @Test
    fun resetLinkWithAnUnknownTokenShowsTheServersMessage() {
        // A token the server never issued.
        val activity = startApp(resetLink("unknown-token"))
        val change = activity.waitForScreen<ChangePasswordFragment>().requireView()

        change.type(R.id.etPassword, "newlotus1")
        change.type(R.id.etRepeatPassword, "newlotus1")
        change.click(R.id.mbSavePassword)

        assertEquals("is invalid", waitFor("the server's message") { ShadowToast.getTextOfLatestToast() })
        assertTrue(activity.currentScreen() is ChangePasswordFragment)
        assertNull(activity.storedToken())
    }

    // ---- helpers ----

    private val HostActivity.component get() = (application as BaseApplication).component

    /**
     * first() takes the flow's current value, which is the stored token or null.
     */
    private fun HostActivity.storedToken(): String? = runBlocking { component.settingsStorage.observeUserToken().first() }

    /**
     * The fragment currently in the activity's container, or null.
     */
    private fun HostActivity.currentScreen() = supportFragmentManager.findFragmentById(R.id.container)

    /** Login screen -> "Sign in by e-mail". */
    private fun HostActivity.openSignInByEmail(): View {
        // The login screen's e-mail entry leads to the sign-in-by-e-mail screen, whose view is
        // returned for typing.
        waitForScreen<LoginFragment>().requireView().click(R.id.tvEmail)
        return waitForScreen<SignInByEmailFragment>().requireView()
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun View.click(id: Int) {
        findViewById<View>(id).tap()
        // waitFor returns on its first round, after the main looper has idled 10 ms, so work
        // posted by the click has run.
        waitFor("the click to settle") { true }
    }

    /** An account with the password "lotus123" and the token of the reset mail the server sent it. */
    private fun resetTokenFor(email: String): String {
        server.addAccount(email, "lotus123", "Reader")
        // This request is what makes the server create the reset token read on the next line.
        assertEquals(200, post("api/v2/users/password", "email" to email))
        return server.passwordResetToken(email)
    }

    /**
     * The token goes into the query string unencoded.
     */
    private fun resetLink(token: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/reset_password?token=$token"))

    /** A form POST to the backend as the app makes it; the answer's status. */
    private fun post(path: String, vararg form: Pair<String, String>): Int {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The client's id and secret lead every form; the given fields follow in order.
        val fields = listOf("client_id" to "test", "client_secret" to "test") + form
        connection.outputStream.use { out ->
            out.write(fields.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }.toByteArray())
        }
        // responseCode gives the status even for 401, since HttpURLConnection does not throw on
        // reading it; the connection is closed afterwards.
        return connection.responseCode.also { connection.disconnect() }
    }
}
