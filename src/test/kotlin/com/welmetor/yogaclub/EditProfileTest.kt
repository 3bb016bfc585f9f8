/*
 * Exercises the edit-profile screen and the screens it opens. Each test signs in its own account,
 * opens edit from Profile and drives the views, while the test backend records what was saved.
 * waitFor polls the screen until the expected text or state appears. Then the backend's user
 * record, contraindication list, unconfirmed address or sent mails are asserted. The private
 * helpers at the end wrap view lookup, typing, title waits and the nested contraindication lists,
 * so the tests read as user steps.
 */
package com.welmetor.yogaclub

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.contraindications.ContraindicationsFragment
import app.email.notaccepted.EmailNotAcceptedFragment
import app.gender.ChangeGenderFragment
import app.profile.ProfileFragment
import checkemail2.CheckEmailFragment
import com.welmetor.yogaclub.feature.main.profile.edit.presentation.EditProfileFragment
import com.welmetor.yogaclub.presentation.main.HostActivity
import email.SetEmailFragment
import java.io.ByteArrayInputStream
import java.time.Duration
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Edit profile and its screens (gender, city, contraindications, e-mail), from Profile -> edit. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    /**
     * A getter, so each use reads Backend.server again rather than a value kept when the test
     * class is made.
     */
    private val server get() = Backend.server

    @Test
    fun fieldsShowTheServersProfileAndSaveSendsTheEditsThenProfileShowsTheNewName() {
        val activity = startApp(signedInAs = "edit.fields@example.com")
        val edit = activity.openEditProfile()
        // The address comes from the signed-in account, before any edit is made.
        assertEquals("edit.fields@example.com", edit.text(R.id.tvEmail))

        edit.type(R.id.etName, "Maria")
        edit.type(R.id.etSurname, "Petrova")
        edit.type(R.id.etHeight, "170")
        edit.type(R.id.etWeight, "60")
        edit.view<View>(R.id.tvBirthdate).tap()
        val picker = waitFor("the date picker") { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        // DatePicker months count from zero, so 4 is May. The field then reads 17.05.1990, and the
        // server gets 17 May 1990.
        picker.updateDate(1990, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        waitFor("the birthdate shown") { edit.text(R.id.tvBirthdate).takeIf { it == "17.05.1990" } }
        edit.view<View>(R.id.tvSave).tap()

        val profile = activity.waitForScreen<ProfileFragment>()
        waitFor("the new name") { profile.requireView().findViewById<TextView>(R.id.tvTitle).text.takeIf { it == "Maria Petrova" } }
        val user = server.user("edit.fields@example.com")
        // Height and weight are compared as strings, because asString reads any JSON primitive as
        // text.
        assertEquals(listOf("Maria", "Petrova", "170", "60"), listOf("first_name", "last_name", "height", "weight").map { user[it].asString })
        // Joda months count from one, and toDateTimeAtStartOfDay uses the default time zone. The
        // stored value is therefore local midnight of that day, in milliseconds.
        assertEquals(LocalDate(1990, 5, 17).toDateTimeAtStartOfDay().millis, user["day_of_birth"].asLong)
    }

    @Test
    fun avatarFromTheGalleryIsUploadedAndShown() {
        val activity = startApp(signedInAs = "edit.avatar@example.com")
        val edit = activity.openEditProfile()
        val image = Uri.parse("content://media/external/images/media/7")
        val app = RuntimeEnvironment.getApplication()
        // Registers four bytes as the content of this uri, so reading it through the content
        // resolver succeeds.
        shadowOf(app.contentResolver).registerInputStream(image, ByteArrayInputStream(byteArrayOf(1, 2, 3, 4)))
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        edit.view<View>(R.id.ivAvatar).tap()
        // The tap must start an ACTION_PICK activity for result. The test answers it as Android
        // would, with RESULT_OK and the image uri as the data.
        val pick = waitFor("the gallery") { shadowOf(activity).nextStartedActivityForResult?.takeIf { it.intent.action == Intent.ACTION_PICK } }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(image))

        // ivEdit becoming visible, with the progress bar gone, is taken as the uploaded avatar
        // being shown. The server must then hold an avatar url ending in .png.
        waitFor("the uploaded avatar shown") { edit.view<View>(R.id.ivEdit).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, edit.view<View>(R.id.progressBar).visibility)
        assertTrue(server.user("edit.avatar@example.com")["avatar_x4_url"].asString.endsWith(".png"))
    }

    @Test
    fun genderIsSavedOnTheServerAndShownOnReturnKeepingTheEditsNotSavedYet() {
        val activity = startApp(signedInAs = "edit.gender@example.com")
        val edit = activity.openEditProfile()
        // The surname is typed but not saved before leaving, to check that it survives the trip to
        // the gender screen.
        edit.type(R.id.etSurname, "Smith")

        edit.view<View>(R.id.tvChoicedGender).tap()
        val gender = activity.waitForScreen<ChangeGenderFragment>()
        // Unknown being checked marks the server's gender as loaded for this new account.
        waitFor("the server's gender") { gender.view<CompoundButton>(R.id.rbUnknown).takeIf { it.isChecked } }
        gender.view<View>(R.id.rbMan).tap()
        gender.view<View>(R.id.tvSave).tap()

        val back = activity.waitForScreen<EditProfileFragment>()
        waitFor("the gender shown") { back.text(R.id.tvChoicedGender).takeIf { it == "Man" } }
        // The server holds male right after the gender screen's own save, before edit's Save. The
        // surname reaches the server only after that second Save.
        assertEquals("male", server.user("edit.gender@example.com")["gender"].asString)
        back.view<View>(R.id.tvSave).tap()
        activity.waitForScreen<ProfileFragment>()
        assertEquals("Smith", server.user("edit.gender@example.com")["last_name"].asString)
    }

    @Test
    fun cityFromTheServersMatchesIsShownAndSaved() {
        val activity = startApp(signedInAs = "edit.city@example.com")
        val edit = activity.openEditProfile()

        edit.view<View>(R.id.tvSelectLocation).tap()
        val location = activity.waitForScreen<location.ui.LocationFragment>()
        val cities = location.view<RecyclerView>(R.id.rvCities)
        // rows reads only the laid-out children, which here are all four cities. The filter must
        // then leave London alone as the first row, and that row is tapped.
        waitFor("all the cities") { cities.rows(R.id.tvCityName).takeIf { it.size == 4 } }
        location.view<EditText>(R.id.etFilter).setText("lon")
        waitFor("the matches") { cities.rows(R.id.tvCityName).takeIf { it == listOf("London") } }
        cities.getChildAt(0).tap()

        val back = activity.waitForScreen<EditProfileFragment>()
        waitFor("the city shown") { back.text(R.id.tvSelectLocation).takeIf { it == "London" } }
        back.view<View>(R.id.tvSave).tap()
        activity.waitForScreen<ProfileFragment>()
        assertEquals("London", server.user("edit.city@example.com")["city"].asJsonObject["name"].asString)
    }

    @Test
    fun locationIconShowsTheCityAtTheDevicesLocation() {
        val activity = startApp(signedInAs = "edit.gps@example.com")
        val edit = activity.openEditProfile()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // GPS is enabled and a fix simulated before the tap, so a location is available when the
        // screen asks for one.
        val locations = shadowOf(activity.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 59.93
            longitude = 30.34
        })

        edit.view<View>(R.id.ivLocation).tap()
        // The shadow records the permission request even though the permission was granted above.
        // The test answers the request itself with PERMISSION_GRANTED, as the system dialog would.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        activity.onRequestPermissionsResult(2, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))

        waitFor("the city there") { edit.text(R.id.tvSelectLocation).takeIf { it == "Saint Petersburg" } }
    }

    @Test
    fun contraindicationsTickedAreSavedTheirAsanasOpenAndResetClearsThem() {
        val token = signIn("edit.contra@example.com")
        // Contraindication 1 is set through the API before the app starts, so the screen must show
        // it ticked from the profile.
        assertEquals(200, callServer("PUT", "/api/v2/users/contraindications", token, """{"user":{"contraindication_ids":[1]}}"""))
        val activity = startApp()
        activity.openEditProfile().view<View>(R.id.contraindicationsCL).tap()
        var screen = activity.waitForScreen<ContraindicationsFragment>()
        // each step once the screen shows the last one's result: the profile's count, then each save's
        screen.waitForTitle("Please practice mindfully – 2 miveno might cause side effects")
        assertTrue(screen.switchOf("Knee injury").isChecked)

        // Reset clears every tick, on the server as well, and the title falls back to the text
        // with no count.
        screen.view<View>(R.id.tvReset).tap()
        screen.waitForTitle("Tell us more about yourself to get customised tips")
        assertEquals(emptyList<Int>(), server.contraindications("edit.contra@example.com"))
        assertTrue(listOf("Knee injury", "Lower back pain").none { screen.switchOf(it).isChecked })

        screen.switchOf("Knee injury").tap()
        screen.waitForTitle("Please practice mindfully – 2 miveno might cause side effects")
        screen.switchOf("Lower back pain").tap()
        screen.waitForTitle("Please practice mindfully – 4 miveno might cause side effects")
        // Ticking Knee injury, then Lower back pain, leaves [1, 3] on the server. The first tick
        // restores what the PUT above set, and the count goes from 2 to 4.
        assertEquals(listOf(1, 3), server.contraindications("edit.contra@example.com"))
        screen.view<View>(R.id.viewTV).tap()
        activity.waitForScreen<app.yoga.contraindications.ContraindicationsMivenoFragment>()

        activity.onBackPressedDispatcher.onBackPressed()
        // Back shows the contraindications screen again. It is looked up anew, so later lookups go
        // through the fragment now on screen.
        screen = activity.waitForScreen()
        assertTrue(waitFor("the saved choice") { screen.switchOf("Knee injury") }.isChecked)
    }

    @Test
    fun aTickWhileTheProfileIsStillLoadingShowsTheTicksCount() {
        val activity = startApp(signedInAs = "edit.contra.tick@example.com")
        val edit = activity.openEditProfile()
        server.delayNextAnswer("/api/v2/users/me", 1500) // the profile the screen asks for as it opens answers late
        edit.view<View>(R.id.contraindicationsCL).tap()
        val screen = activity.waitForScreen<ContraindicationsFragment>()

        screen.switchOf("Wrist injury").tap()
        screen.waitForTitle("Please practice mindfully – 1 asana might cause side effects")
        // 40 rounds of 50 ms on the main looper plus 50 ms of real time give about 2 s of each.
        // That is past the 1500 ms delay, so the late profile has arrived and must not reset the
        // count.
        repeat(40) { idleFor(50); Thread.sleep(50) } // past the profile's late answer (no contraindication then)
        assertEquals("Please practice mindfully – 1 asana might cause side effects", screen.text(R.id.titleTV))
    }

    @Test
    fun newEmailIsHeldUnconfirmedAndTheNotAcceptedScreenResendsTheMailAndChangesIt() {
        val activity = startApp(signedInAs = "edit.email@example.com")
        activity.openEditProfile().view<View>(R.id.tvEmail).tap()
        val change = activity.waitForScreen<SetEmailFragment>()
        change.type(R.id.etEmail, "edit.email.new@example.com")
        change.view<View>(R.id.mbRejectEmail).tap()

        val check = activity.waitForScreen<CheckEmailFragment>()
        assertTrue(check.text(R.id.tvSubtitle).contains("edit.email.new@example.com"))
        // The new address is held unconfirmed while the account keeps its old e-mail, and exactly
        // one confirmation mail has gone to the new address.
        assertEquals("edit.email.new@example.com", server.unconfirmedEmail("edit.email@example.com"))
        assertEquals("edit.email@example.com", server.user("edit.email@example.com")["email"].asString)
        assertEquals(1, server.confirmationMails("edit.email.new@example.com"))

        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForScreen<SetEmailFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        val edit = activity.waitForScreen<EditProfileFragment>()
        // After backing out past the change screen, edit marks the address as not confirmed with
        // ic_not_accepted. The shadow drawable gives the resource it was made from.
        waitFor("the address shown not confirmed") {
            edit.takeIf { edit.view<android.widget.ImageView>(R.id.ivAccept).drawable?.let { shadowOf(it).createdFromResId } == R.drawable.ic_not_accepted }
        }
        edit.view<View>(R.id.tvEmail).tap()
        val notAccepted = activity.waitForScreen<EmailNotAcceptedFragment>()
        // The not-accepted screen shows the confirmed old address. Its send button mails the new
        // address again, raising the count to 2.
        assertEquals("edit.email@example.com", notAccepted.text(R.id.tvEmail))
        notAccepted.view<View>(R.id.mbSendEmail).tap()
        activity.waitForScreen<CheckEmailFragment>()
        assertEquals(2, server.confirmationMails("edit.email.new@example.com"))

        activity.onBackPressedDispatcher.onBackPressed()
        // vSeparatorEmailPassword opens the change screen, prefilled with the confirmed address
        // rather than the pending one.
        activity.waitForScreen<EmailNotAcceptedFragment>().view<View>(R.id.vSeparatorEmailPassword).tap()
        assertEquals("edit.email@example.com", activity.waitForScreen<SetEmailFragment>().view<EditText>(R.id.etEmail).text.toString())
    }

    @Test
    fun malformedOrTakenEmailIsRefusedOnTheChangeScreen() {
        server.addAccount("edit.taken@example.com", "secret1", "Olga")
        val activity = startApp(signedInAs = "edit.refused@example.com")
        activity.openEditProfile().view<View>(R.id.tvEmail).tap()
        val change = activity.waitForScreen<SetEmailFragment>()

        change.type(R.id.etEmail, "not-an-address")
        change.view<View>(R.id.mbRejectEmail).tap()
        waitFor("the refusal") { change.text(R.id.tvError).takeIf { it == "Incorrect e-mail" } }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's double-tap guard
        change.type(R.id.etEmail, "edit.taken@example.com")
        // Typing again clears the old message. Waiting for that makes sure the next error text
        // comes from the new tap.
        waitFor("the message cleared") { change.text(R.id.tvError).takeIf { it.isEmpty() } }
        change.view<View>(R.id.mbRejectEmail).tap()
        // The server's own error text is shown as given. Nothing is held as unconfirmed for this
        // account, and the change screen stays open.
        waitFor("the server's refusal") { change.text(R.id.tvError).takeIf { it == "has already been taken" } }
        assertNull(server.unconfirmedEmail("edit.refused@example.com"))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is SetEmailFragment)
    }

    // ---- helpers ----

    private fun startApp(signedInAs: String) = signIn(signedInAs).let { startApp() }

    /** Home -> Profile -> edit, once the screen shows the server's profile. */
    private fun HostActivity.openEditProfile(): EditProfileFragment {
        openProfile().requireView().findViewById<View>(R.id.ibEdit).tap()
        val edit = waitForScreen<EditProfileFragment>()
        waitFor("the profile loaded") { edit.text(R.id.etName).takeIf { it.isNotEmpty() } }
        return edit
    }

    private fun <V : View> Fragment.view(id: Int): V = requireView().findViewById(id)

    private fun Fragment.text(id: Int) = view<TextView>(id).text.toString()

    private fun Fragment.type(id: Int, text: String) = view<EditText>(id).setText(text)

    /**
     * Waits for titleTV's text to match exactly. The title also serves as the waitFor label.
     */
    private fun Fragment.waitForTitle(title: String) = waitFor(title) { text(R.id.titleTV).takeIf { it == title } }

    /**
     * childCount counts only the rows RecyclerView has laid out, not every adapter item, so a long
     * list is read only as far as it shows.
     */
    private fun RecyclerView.rows(textId: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(textId).text.toString() }

    /** The switch of the contraindication [description], in its group's list. */
    private fun Fragment.switchOf(description: String): CompoundButton = waitFor(description) {
        // Each group row holds a nested RecyclerView that reuses the id mainRV. The item whose
        // mainTV equals the description gives its mainSC switch. While no such row is laid out the
        // block yields null, which keeps waitFor waiting.
        val groups = view<RecyclerView>(R.id.mainRV)
        (0 until groups.childCount).flatMap { group ->
            val items = groups.getChildAt(group).findViewById<RecyclerView>(R.id.mainRV)
            (0 until items.childCount).map(items::getChildAt)
        }.firstOrNull { it.findViewById<TextView>(R.id.mainTV).text == description }?.findViewById(R.id.mainSC)
    }

    /**
     * Counts mails of kind confirmation sent to this address, so a resend shows up as one more.
     */
    private fun server.BackendServer.confirmationMails(to: String) = sentEmails().count { it["to"] == to && it["kind"] == "confirmation" }
}
