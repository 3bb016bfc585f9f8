package com.welmetor.yogaclub

import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.asana.adapter.AsanaDelegateAdapter
import app.challenges.ui.ChallengeUiEntity
import app.miveno.ui.MivenoFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesFragment
import com.welmetor.yogaclub.presentation.view.lottiepulltorefresh.SimplePullToRefreshLayout
import feature.main.list.LessonListAdapter
import kotlinx.coroutines.runBlocking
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
        signInAs("asanas.tab@example.com")
        val tab = openTab<MivenoFragment>("miveno")
        val list = tab.requireView().findViewById<RecyclerView>(R.id.mivenoRv)

        waitFor("the server's asanas") {
            asanaTitles(list).takeIf { it.toSet() == setOf("Mountain Pose", "Downward Dog", "Tree Pose", "Butterfly", "Cobra", "Boat Pose") }
        }

        clickText(tab.requireView().findViewById(R.id.categoryFilterRv), "Seated")
        waitFor("the seated asanas only") { asanaTitles(list).takeIf { it.toSet() == setOf("Butterfly", "Boat Pose") } }
    }

    @Test
    fun asanasTabPulledDownAfterAFailedFetchShowsTheAsanas() {
        Backend.server.failRequests("/api/v2/miveno", 1)
        signInAs("asanas.retry@example.com")
        val tab = openTab<MivenoFragment>("miveno")
        val list = tab.requireView().findViewById<RecyclerView>(R.id.mivenoRv)
        waitFor("the failed fetch") { Unit.takeIf { Backend.server.failuresLeft("/api/v2/miveno") == 0 } }
        assertEquals(emptyList<String>(), asanaTitles(list))

        val pull = tab.requireView().findViewById<SimplePullToRefreshLayout>(R.id.root_pull_refresh)
        pullDown(pull)
        assertTrue("the pull starts a refresh", pull.isRefreshing)
        // The layout tells its listeners at the end of its spinner's view animation, which Robolectric never draws
        pull.refreshListeners.forEach { it() }

        waitFor("the asanas after the retry") { asanaTitles(list).takeIf { it.size == 6 } }
    }

    @Test
    fun asanasTabPulledDownOfflineShowsNoConnectionAndKeepsTheAsanas() {
        signInAs("asanas.offline@example.com")
        val tab = openTab<MivenoFragment>("miveno")
        val list = tab.requireView().findViewById<RecyclerView>(R.id.mivenoRv)
        waitFor("the server's asanas") { asanaTitles(list).takeIf { it.size == 6 } }

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val pull = tab.requireView().findViewById<SimplePullToRefreshLayout>(R.id.root_pull_refresh)
        pullDown(pull)
        pull.refreshListeners.forEach { it() }

        assertEquals("No internet connection", waitFor("the message") { ShadowToast.getTextOfLatestToast() })
        waitFor("the refresh to end") { Unit.takeIf { !pull.isRefreshing } }
        assertEquals(6, asanaTitles(list).size)
    }

    @Test
    fun challengesTabListsTheServersChallengesAndATopicChipNarrowsThem() {
        signInAs("challenges.tab@example.com")
        val tab = openTab<ChallengesFragment>("challenges")
        val list = tab.requireView().findViewById<RecyclerView>(R.id.root_recycler)

        waitFor("the server's challenges") {
            challengeTitles(list).takeIf { it.toSet() == setOf("7 Days of Flexibility", "Strong Core Week") }
        }

        clickText(tab.requireView().findViewById(R.id.topics_filter_recycler), "Strength")
        waitFor("the strength challenges only") { challengeTitles(list).takeIf { it == listOf("Strong Core Week") } }
    }

    @Test
    fun challengesTabRetryAfterAFailedFetchShowsTheChallenges() {
        Backend.server.failRequests("/api/v2/challenges", 1)
        signInAs("challenges.retry@example.com")
        val tab = openTab<ChallengesFragment>("challenges")
        val list = tab.requireView().findViewById<RecyclerView>(R.id.root_recycler)

        val retry = waitFor("the error's Retry action") {
            tab.requireView().rootView.findViewById<View>(com.google.android.material.R.id.snackbar_action)
        }
        assertEquals(emptyList<String>(), challengeTitles(list))
        retry.performClick()

        waitFor("the challenges after the retry") { challengeTitles(list).takeIf { it.size == 2 } }
    }

    /** A signed-in user: the stand-in holds the account, the app's own storage its token (as after a sign-in). */
    private fun signInAs(email: String) {
        val token = Backend.server.addAccount(email, "secret1", "Anna")
        val app = RuntimeEnvironment.getApplication() as YogaClubApp
        runBlocking { app.component.settingsStorage.saveAccessToken(token) }
    }

    /** Starts the app, waits for Home and selects the tab of the bottom navigation item [itemName]. */
    private inline fun <reified T : Fragment> openTab(itemName: String): T {
        val activity = startApp()
        val home = waitFor("Home") {
            activity.supportFragmentManager.findFragmentById(R.id.container)?.takeIf { it.javaClass.name == "home.HomeFragment" && it.view != null }
        }
        val resources = activity.resources
        val navigation = home.requireView().findViewById<BottomNavigationView>(resources.getIdentifier("bottomNavigation", "id", activity.packageName))
        navigation.selectedItemId = resources.getIdentifier(itemName, "id", activity.packageName)
        val container = resources.getIdentifier("tabContainer", "id", activity.packageName)
        return waitFor(T::class.java.simpleName) { home.childFragmentManager.findFragmentById(container) as? T }
    }

    private fun asanaTitles(list: RecyclerView) =
        (list.adapter as AsanaDelegateAdapter).items.orEmpty().filterIsInstance<AsanaPreviewItem>().map { it.title }

    /** The challenges of the list below the active ones. */
    private fun challengeTitles(list: RecyclerView) =
        (list.adapter as LessonListAdapter).items.orEmpty().filterIsInstance<ChallengeUiEntity>().map { it.title }

    /** Clicks the item of a list of chips that shows [text]. */
    private fun clickText(chips: RecyclerView, text: String) {
        val chip = waitFor("the chip $text") { findText(chips, text) }
        chip.performClick()
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }?.let { if (it.isClickable || it.parent !is View) it else clickableAncestor(it) }

    private fun clickableAncestor(view: View): View = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view

    /** Drags a finger down the pull-to-refresh list, as the user pulls it to refresh. */
    private fun pullDown(layout: View) {
        val start = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (step in 1..20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, x, 10f + step * 40f, 0))
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 250, MotionEvent.ACTION_UP, x, 810f, 0))
    }
}
