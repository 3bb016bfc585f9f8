/*
 * Drives the Asanas and Challenges tabs in Robolectric against the test backend. Each test signs
 * in, opens a tab, then polls the tab's RecyclerView adapter items until the titles match. Filters
 * are exercised by clicking a chip's text. Refreshes use pullDown, which feeds a synthetic drag to
 * SimplePullToRefreshLayout, and then call its refreshListeners by hand. Failure paths are set up
 * before sign-in by telling Backend.server to fail a path a given number of times, so the first
 * fetch fails and a later one succeeds.
 */
package com.welmetor.yogaclub

import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.asana.adapter.AsanaDelegateAdapter
import app.challenges.ui.ActiveChallengesUiEntity
import app.challenges.ui.ChallengeUiEntity
import app.miveno.ui.MivenoFragment
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesFragment
import com.welmetor.yogaclub.presentation.view.lottiepulltorefresh.SimplePullToRefreshLayout
import feature.main.list.LessonListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import preview.model.AsanaPreviewItem

/**
 * The Asanas and Challenges tabs of Home, reached as the user does: a signed-in start shows Home, and its
 * bottom navigation selects the tab. Home's classes and ids are looked up by name until Home is in the build.
 */
@RunWith(RobolectricTestRunner::class)
class AsanasChallengesTabsTest {

    @Test
    fun asanasTabListsTheServersAsanasAndACategoryChipNarrowsThem() {
        signIn("asanas.tab@example.com")
        val tab = openTab<MivenoFragment>("miveno")
        val list = tab.requireView().findViewById<RecyclerView>(R.id.mivenoRv)

        waitFor("the server's asanas") {
            // The titles are compared as sets, so the order the server sends them in does not
            // matter; the block yields null until all six are present.
            asanaTitles(list).takeIf { it.toSet() == setOf("Mountain Pose", "Downward Dog", "Tree Pose", "Butterfly", "Cobra", "Boat Pose") }
        }

        // Of the six asanas, only Butterfly and Boat Pose belong to the Seated category, so the
        // list should shrink to those two.
        tab.requireView().findViewById<View>(R.id.categoryFilterRv).clickText("Seated")
        waitFor("the seated asanas only") { asanaTitles(list).takeIf { it.toSet() == setOf("Butterfly", "Boat Pose") } }
    }

    @Test
    fun asanasTabPulledDownAfterAFailedFetchShowsTheAsanas() {
        // One failure is queued for the asanas path before sign-in, so the tab's first fetch fails
        // and the next one succeeds.
        Backend.server.failRequests("/api/v2/miveno", 1)
        signIn("asanas.retry@example.com")
        val tab = openTab<MivenoFragment>("miveno")
        val list = tab.requireView().findViewById<RecyclerView>(R.id.mivenoRv)
        // Waiting for the queued failure to be used up proves the first fetch really ran, so the
        // empty list asserted next is the failed state, not a list that has not loaded yet.
        waitFor("the failed fetch") { Unit.takeIf { Backend.server.failuresLeft("/api/v2/miveno") == 0 } }
        assertEquals(emptyList<String>(), asanaTitles(list))

        val pull = tab.requireView().findViewById<SimplePullToRefreshLayout>(R.id.root_pull_refresh)
        pullDown(pull)
        assertTrue("the pull starts a refresh", pull.isRefreshing)
        // The layout tells its listeners at the end of its spinner's view animation, which Robolectric never draws
        pull.refreshListeners.forEach { it() }

        // Six is the full server list from the first test.
        waitFor("the asanas after the retry") { asanaTitles(list).takeIf { it.size == 6 } }
    }

    @Test
    fun asanasTabPulledDownOfflineShowsNoConnectionAndKeepsTheAsanas() {
        signIn("asanas.offline@example.com")
        val tab = openTab<MivenoFragment>("miveno")
        val list = tab.requireView().findViewById<RecyclerView>(R.id.mivenoRv)
        waitFor("the server's asanas") { asanaTitles(list).takeIf { it.size == 6 } }

        // With no active network, the refresh started below runs while the device reads as
        // offline, after the six asanas have already loaded.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val pull = tab.requireView().findViewById<SimplePullToRefreshLayout>(R.id.root_pull_refresh)
        pullDown(pull)
        pull.refreshListeners.forEach { it() }

        // waitFor hands back the block's non-null value, here the latest toast text.
        assertEquals("No internet connection", waitFor("the message") { ShadowToast.getTextOfLatestToast() })
        waitFor("the refresh to end") { Unit.takeIf { !pull.isRefreshing } }
        // The offline refresh must leave the loaded list as it was.
        assertEquals(6, asanaTitles(list).size)
    }

    @Test
    fun challengesTabListsTheServersChallengesAndATopicChipNarrowsThem() {
        signIn("challenges.tab@example.com")
        val tab = openTab<ChallengesFragment>("challenges")
        val list = tab.requireView().findViewById<RecyclerView>(R.id.root_recycler)

        waitFor("the server's challenges") {
            challengeTitles(list).takeIf { it.toSet() == setOf("7 Days of Flexibility", "Strong Core Week") }
        }

        tab.requireView().findViewById<View>(R.id.topics_filter_recycler).clickText("Strength")
        // This is compared as a list, not a set, so exactly one challenge must remain.
        waitFor("the strength challenges only") { challengeTitles(list).takeIf { it == listOf("Strong Core Week") } }
    }

    @Test
    fun aChallengeUnderWayIsListedOnceAmongTheActiveOnes() {
        val token = signIn("challenges.active@example.com")
        // signIn returns the token used to call the server directly. Completing day 101 puts a
        // challenge under way before the tab opens, and the call must answer 200.
        assertEquals(200, callServer("POST", "/api/v2/challenge_days/101/complete", token))
        val tab = openTab<ChallengesFragment>("challenges")
        val list = tab.requireView().findViewById<RecyclerView>(R.id.root_recycler)

        // Every ActiveChallengesUiEntity row holds its own challenges list, so the result is a
        // list of title lists, one per active row.
        fun activeRows() = (list.adapter as LessonListAdapter).items.orEmpty().filterIsInstance<ActiveChallengesUiEntity>()
            .map { row -> row.challenges.filterIsInstance<ChallengeUiEntity>().map { it.title } }
        // One row holding one title means the challenge is listed exactly once.
        waitFor("the challenge under way") { activeRows().takeIf { it == listOf(listOf("7 Days of Flexibility")) } }

        val pull = tab.requireView().findViewById<SimplePullToRefreshLayout>(R.id.root_pull_refresh)
        pullDown(pull)
        pull.refreshListeners.forEach { it() }
        waitFor("the refresh to end") { Unit.takeIf { !pull.isRefreshing } }
        // After a refresh the active row must not gain a duplicate, and the challenge under way
        // stays out of the ordinary list, which keeps only Strong Core Week.
        assertEquals(listOf(listOf("7 Days of Flexibility")), activeRows())
        assertEquals(listOf("Strong Core Week"), challengeTitles(list))
    }

    @Test
    fun challengesTabRetryAfterAFailedFetchShowsTheChallenges() {
        Backend.server.failRequests("/api/v2/challenges", 1)
        signIn("challenges.retry@example.com")
        val tab = openTab<ChallengesFragment>("challenges")
        val list = tab.requireView().findViewById<RecyclerView>(R.id.root_recycler)

        // The failed fetch shows a Material snackbar. Its action is looked up from the window's
        // root view rather than the fragment's view.
        val retry = waitFor("the error's Retry action") {
            tab.requireView().rootView.findViewById<View>(com.google.android.material.R.id.snackbar_action)
        }
        assertEquals(emptyList<String>(), challengeTitles(list))
        retry.tap()

        waitFor("the challenges after the retry") { challengeTitles(list).takeIf { it.size == 2 } }
    }

    private fun asanaTitles(list: RecyclerView) =
        (list.adapter as AsanaDelegateAdapter).items.orEmpty().filterIsInstance<AsanaPreviewItem>().map { it.title }

    /** The challenges of the list below the active ones. */
    private fun challengeTitles(list: RecyclerView) =
        (list.adapter as LessonListAdapter).items.orEmpty().filterIsInstance<ChallengeUiEntity>().map { it.title }

    /** Drags a finger down the pull-to-refresh list, as the user pulls it to refresh. */
    private fun pullDown(layout: View) {
        // All events share the down time start. Move n comes 10n ms later at y = 10 + 40n, so move
        // 20 reaches y = 810 at 200 ms, and the up at 250 ms ends at that same point.
        val start = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (step in 1..20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, x, 10f + step * 40f, 0))
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 250, MotionEvent.ACTION_UP, x, 810f, 0))
    }
}
