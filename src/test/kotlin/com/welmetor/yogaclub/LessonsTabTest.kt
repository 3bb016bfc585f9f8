/*
 * Tests the home screen's lessons and meditations tabs against the fake backend. Each test signs
 * in, starts the app and waits for the home fragment and the tab fragment it needs. Then it checks
 * the listed texts: free-lesson badges, meditations kept apart from lessons, a topic chip
 * narrowing the list, and an error toast when the server cannot be reached.
 */
package com.welmetor.yogaclub

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lessons.LessonsFragment
import app.meditations.MeditationsFragment
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.LessonListFragment
import home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LessonsTabTest {

    @Test
    fun lessonsTabListsTheLessonsWithPaidOnesWithoutTheFreeBadge() {
        signIn("lessons.tab@example.com")
        // LessonsFragment is the tab shown by default, so no tab tap is needed here, unlike the
        // meditations test.
        val tab = startApp().waitForScreen<HomeFragment>().waitForTab<LessonsFragment>()

        // Popular lessons: an unpaid user sees the free ones with the gift badge, the paid ones without it
        val wakeUp = waitFor("Morning Wake-Up Flow") { tab.lessonCard("Morning Wake-Up Flow") }
        assertTrue(wakeUp.findViewById<View>(R.id.img_gift).isShown)
        // For an unpaid user, paid lessons such as this one have no gift badge.
        val hips = waitFor("Hip Opening Practice") { tab.lessonCard("Hip Opening Practice") }
        assertFalse(hips.findViewById<View>(R.id.img_gift).isShown)
        // Meditations are not in this tab
        assertFalse("Breath Awareness" in tab.texts())
    }

    @Test
    fun meditationsTabListsTheMeditations() {
        signIn("meditations.tab@example.com")
        val home = startApp().waitForScreen<HomeFragment>()
        // Switching tabs by the bottom menu id makes home show MeditationsFragment.
        home.tapTab(R.id.meditations)

        val tab = home.waitForTab<MeditationsFragment>()

        waitFor("Morning Intention") { tab.texts().takeIf { "Morning Intention" in it } }
        assertFalse("Hip Opening Practice" in tab.texts())
    }

    @Test
    fun topicChipNarrowsTheList() {
        signIn("lessons.topic@example.com")
        val tab = startApp().waitForScreen<HomeFragment>().waitForTab<LessonsFragment>()
        val topics = tab.requireView().findViewById<RecyclerView>(R.id.topics_filter_recycler)
        // The chip's label is a TextView inside the topics list; the tap below goes to its parent,
        // the chip itself.
        val strength = waitFor("the Strength chip") { topics.descendants().firstOrNull { (it as? TextView)?.text == "Strength" } }

        (strength.parent as View).tap()

        waitFor("only Strength lessons") {
            // The narrowed list must hold a Strength lesson and no longer hold the two lessons
            // from other topics.
            tab.texts().takeIf { "Core Strength" in it && "Morning Wake-Up Flow" !in it && "Healthy Back" !in it }
        }
    }

    @Test
    fun failedFetchShowsTheError() {
        signIn("lessons.offline@example.com")
        // Saves the base URL so the finally block puts it back for the other tests.
        val baseUrl = System.getProperty("yogaclub.baseUrl")
        // Port 1 on the local host accepts no connection, so every fetch fails.
        System.setProperty("yogaclub.baseUrl", "http://127.0.0.1:1/")
        try {
            val tab = startApp().waitForScreen<HomeFragment>().waitForTab<LessonsFragment>()

            // The failed fetch surfaces as a toast; the latest toast's text is polled until one
            // appears.
            val error = waitFor("an error message") { ShadowToast.getTextOfLatestToast() }
            assertTrue(error.isNotBlank())
            assertFalse("Morning Wake-Up Flow" in tab.texts())
        } finally {
            System.setProperty("yogaclub.baseUrl", baseUrl)
        }
    }
}
