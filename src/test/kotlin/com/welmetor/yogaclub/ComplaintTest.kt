/*
 * Drives the complaint form, reached from the login screen's problem link, with Robolectric, and
 * checks both the screen the app lands on and what the test backend received. The first test fills
 * in name, e-mail and message, submits, and follows the success screen back to login. The second
 * leaves the e-mail out and expects an inline error, with nothing stored under that name.
 */
package com.welmetor.yogaclub

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welmetor.yogaclub.feature.main.complaint.success.presentation.SuccessComplaintFragment
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import presentation.ui.ComplaintFragment

@RunWith(RobolectricTestRunner::class)
class ComplaintTest {

    @Test
    fun signedOutUserSendsAComplaint() {
        val activity = startApp()
        activity.waitForScreen<LoginFragment>().requireView().findViewById<View>(R.id.tvHaveProblem).tap()

        val form = activity.waitForScreen<ComplaintFragment>().requireView()
        form.findViewById<EditText>(R.id.etName).setText("Anna")
        form.findViewById<EditText>(R.id.etEmail).setText("anna@example.com")
        form.findViewById<EditText>(R.id.etBody).setText("The lesson video does not start")
        form.findViewById<View>(R.id.mbSignIn).tap()

        val sent = activity.waitForScreen<SuccessComplaintFragment>().requireView()
        assertEquals("Thank you, Anna!", sent.findViewById<TextView>(R.id.tvTitle).text.toString())
        // single fails if no message or more than one message carries this address, so a duplicate
        // send also fails the test.
        val message = Backend.server.contactMessages().single { it["email"] == "anna@example.com" }
        assertEquals("Anna", message["name"])
        assertEquals("The lesson video does not start", message["text"])
        val techInfo = message["tech_info"]!!
        // The tech info arrives as a JSON string. It is matched by substring and passed as the
        // assertion message, so a failure prints it whole.
        assertTrue(techInfo, techInfo.contains("\"androidVersion\":\"Android: ") && techInfo.contains("\"hasSubscription\":false"))

        sent.findViewById<View>(R.id.mbContinue).tap()
        activity.waitForScreen<LoginFragment>()
    }

    @Test
    fun complaintWithoutAnEmailIsNotSent() {
        val activity = startApp()
        activity.waitForScreen<LoginFragment>().requireView().findViewById<View>(R.id.tvHaveProblem).tap()

        val form = activity.waitForScreen<ComplaintFragment>().requireView()
        form.findViewById<EditText>(R.id.etName).setText("Boris")
        form.findViewById<EditText>(R.id.etBody).setText("Cannot sign in")
        form.findViewById<View>(R.id.mbSignIn).tap()

        val error = form.findViewById<TextView>(R.id.tvError)
        // takeIf yields null while the error view is still hidden, so waitFor only gets the view
        // once it is shown.
        waitFor("the error message") { error.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Please fill in your name, e-mail and message", error.text.toString())
        // The form must still be on screen, and no message under this name may reach the server.
        activity.waitForScreen<ComplaintFragment>()
        assertTrue(Backend.server.contactMessages().none { it["name"] == "Boris" })
    }
}
