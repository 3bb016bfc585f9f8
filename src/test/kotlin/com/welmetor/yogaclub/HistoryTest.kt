/*
 * Tests the full history screen reached from the profile's "View all". Seeded lesson views and one
 * challenge-day view come back newest first in pages of ten, and rows open lesson or challenge
 * details. A history emptied on the server after the profile loaded shows an empty list with the
 * progress bar hidden. The extensions read the RecyclerView in two ways: titles through the
 * adapter's items, which include rows not yet laid out, and rows and clickRow through attached
 * children. That is why the test scrolls before it expects particular row views.
 */
package com.welmetor.yogaclub

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmetor.yogaclub.presentation.main.HostActivity
import history.HistoryAdapter
import history.HistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The whole history, from the profile's "View all". */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    @Test
    fun historyListsLessonsAndChallengesNewestFirstPageByPageAndOpensThem() {
        val token = signIn("history.pages@example.com")
        // Eleven views of lesson 1, then one of lesson 4, then a challenge view posted through the
        // API give 13 items. Newest first puts the challenge, then Healthy Back, then eight of the
        // eleven flows on the first page of 10, and scrolling loads the remaining 3 (10 + 3 = 13).
        repeat(11) { Backend.server.addLessonView("history.pages@example.com", 1, 600) }
        Backend.server.addLessonView("history.pages@example.com", 4, 900)
        assertEquals(200, callServer("POST", "/api/v2/users/views", token, """{"views":[{"lesson_id":21,"duration":900,"challenge_day_id":101}]}"""))
        val activity = startApp()
        var history = activity.openHistory()

        val firstPage = waitFor("the first page") { history.titles().takeIf { it.size == 10 } }
        assertEquals(listOf("Challenge: Foundations", "Healthy Back") + List(8) { "Morning Wake-Up Flow" }, firstPage)
        // scrolled once the rows are laid out, as a user sees them
        val rows = waitFor("the rows laid out") { history.rows().takeIf { it.isNotEmpty() && history.list().canScrollVertically(1) } }
        // Only attached rows are compared, and they must match the head of the first page.
        // canScrollVertically(1) proves the list is taller than its view, so a scroll to position
        // 9 can trigger the next page.
        assertEquals(firstPage.take(rows.size), rows)
        history.list().smoothScrollToPosition(9)
        waitFor("the second page") { history.titles().takeIf { it.size == 13 } }
        assertEquals(List(3) { "Morning Wake-Up Flow" }, history.titles().drop(10))

        // Back to the top so the Healthy Back and challenge rows are attached children again;
        // clickRow searches only attached children.
        history.list().scrollToPosition(0)
        history.clickRow("Healthy Back")
        assertEquals(4, activity.waitForScreen<com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment>().requireArguments().getInt("selected_lesson_id"))
        activity.onBackPressedDispatcher.onBackPressed()
        history = activity.waitForScreen()
        history.clickRow("Challenge: Foundations")
        assertEquals(1, activity.waitForScreen<app.challenge3.ChallengeDetailsFragment>().requireArguments().getInt("selected_challenge_id"))
        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForScreen<HistoryFragment>()
    }

    @Test
    fun historyEmptiedSinceTheProfileLoadedShowsNoRows() {
        val token = signIn("history.empty@example.com")
        repeat(10) { Backend.server.addLessonView("history.empty@example.com", 2, 1200) }
        val activity = startApp()
        val profile = activity.openProfile()
        waitFor("ten rows") { profile.requireView().findViewById<RecyclerView>(R.id.rvHistory).childCount.takeIf { it == 10 } }
        // The profile already showed ten rows, so the history screen's own fetch is what meets the
        // deleted statistics and must come back empty.
        callServer("DELETE", "/api/v2/users/statistics", token)

        profile.clickText("View all")
        val history = activity.waitForScreen<HistoryFragment>()
        history.list().smoothScrollBy(0, 500)

        assertEquals(emptyList<String>(), waitFor("the list") { history.titles() })
        assertEquals(0, history.list().childCount)
        assertEquals(android.view.View.GONE, history.requireView().findViewById<android.view.View>(R.id.progressBar).visibility)
    }

    private fun HostActivity.openHistory(): HistoryFragment {
        openProfile().clickText("View all")
        return waitForScreen()
    }

    private fun HistoryFragment.list() = requireView().findViewById<RecyclerView>(R.id.rvHistory)

    /** The titles of the history items the list holds (shown or further down). */
    private fun HistoryFragment.titles() = (list().adapter as HistoryAdapter).items.map { it.lesson.title }

    private fun HistoryFragment.rows() = list().let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.text_lesson_name).text.toString() } }

    private fun HistoryFragment.clickRow(title: String) =
        waitFor(title) { list().let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.text_lesson_name).text == title } } }.tap()
}
