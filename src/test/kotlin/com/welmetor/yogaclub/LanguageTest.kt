/*
 * Checks the language setting end to end. Saving Russian and then English on
 * ChangeLanguageFragment updates the stored Language, the application's locale and the server's
 * list of lesson fetch languages. A failed fetch keeps the screen open until a later save
 * succeeds. saveLanguage drives the profile, Language and Save round trip, and it first waits for
 * the stored language's radio to be checked, so each save starts from the state the previous one
 * left.
 */
package com.welmetor.yogaclub

import android.os.Looper
import android.view.View
import android.widget.RadioButton
import app.injection.BaseApplication
import app.lessons.model.LessonType
import app.model.Language
import app.profile.ProfileFragment
import changelanguage.ChangeLanguageFragment
import com.welmetor.yogaclub.presentation.main.HostActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Changing the app's language refetches the content in it. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    @Test
    fun savingRussianStoresItLocalizesAndFetchesTheContentInRussianThenBackToEnglish() {
        val email = "language@example.com"
        signIn(email)
        val activity = startApp()
        // The first sync must be exactly one English fetch. Each later assert extends this list,
        // so ["en", "ru", "en"] means one fetch per save.
        waitFor("the content synced in English") { Backend.server.lessonFetchLanguages(email).takeIf { it == listOf("en") } }

        activity.openProfile()
        activity.saveLanguage(R.id.rbEng, R.id.rbRu)
        assertEquals(Language.RU, activity.storedLanguage())
        assertEquals("ru", activity.application.resources.configuration.locales[0].language)
        assertEquals(listOf("en", "ru"), Backend.server.lessonFetchLanguages(email))
        assertTrue(activity.storedLessons().isNotEmpty())

        activity.saveLanguage(R.id.rbRu, R.id.rbEng)
        assertEquals(Language.EN, activity.storedLanguage())
        assertEquals("en", activity.application.resources.configuration.locales[0].language)
        assertEquals(listOf("en", "ru", "en"), Backend.server.lessonFetchLanguages(email))
    }

    @Test
    fun aFailedFetchShowsTheErrorAndKeepsTheScreenUntilSaveSucceeds() {
        val email = "language.failed@example.com"
        signIn(email)
        val activity = startApp()
        waitFor("the content synced") { Backend.server.lessonFetchLanguages(email).takeIf { it.isNotEmpty() } }
        // The count 1 limits the failing smart_lessons requests. The first save meets that failure
        // and shows a toast, and the save after it fetches and returns to the profile.
        Backend.server.failRequests("/api/v2/smart_lessons", 1)
        activity.openProfile().clickText("Language")
        val screen = activity.waitForScreen<ChangeLanguageFragment>().requireView()
        screen.findViewById<View>(R.id.rbRu).tap()
        screen.findViewById<View>(R.id.tvSave).tap()

        waitFor("the error shown") { ShadowToast.getTextOfLatestToast() }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is ChangeLanguageFragment)

        // Without the one-second advance, the second tap would come too soon after the first and
        // would not be taken as a new save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past Save's double-tap guard
        screen.findViewById<View>(R.id.tvSave).tap()
        activity.waitForScreen<ProfileFragment>()
        assertEquals("ru", Backend.server.lessonFetchLanguages(email).last())
    }

    private val HostActivity.component get() = (application as BaseApplication).component

    private fun HostActivity.storedLanguage() = runBlocking { component.settingsStorage.observeLanguage().first() }

    private fun HostActivity.storedLessons() = runBlocking { component.lessonsStorage.getLessonsForType(LessonType.LESSON) }

    /** The profile -> "Language" (showing [shown] as chosen) -> [choice] -> Save; the screen goes back to the profile. */
    private fun HostActivity.saveLanguage(shown: Int, choice: Int) {
        waitForScreen<ProfileFragment>().clickText("Language")
        val screen = waitForScreen<ChangeLanguageFragment>().requireView()
        // A checked radio for the stored language shows the screen has loaded its state before the
        // new choice is tapped.
        waitFor("the stored language shown") { screen.findViewById<RadioButton>(shown).takeIf { it.isChecked } }
        screen.findViewById<View>(choice).tap()
        screen.findViewById<View>(R.id.tvSave).tap()
        waitForScreen<ProfileFragment>()
    }
}
