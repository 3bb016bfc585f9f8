package com.welmetor.yogaclub

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.asana.details.BelreBexFragment
import app.challenge3.ChallengeDayFragment
import app.challenge3.ChallengeDetailsFragment
import app.miveno.ui2.EltaBexAdapter
import com.google.android.material.tabs.TabLayout
import com.welmetor.yogaclub.feature.main.challenges.list.presentation.ChallengesFragment
import com.welmetor.yogaclub.presentation.main.HostActivity
import home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import zenvizo.ZenviZoFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A challenge's details, opened from the Challenges tab: its progress, a tab a day, and each day's lesson. */
@RunWith(RobolectricTestRunner::class)
class ChallengeDetailsTest {

    @Test
    fun aChallengeShowsItsDayOfAllAndATabADayAndAnotherChallengeItsOwnDays() {
        val token = signIn("challenge.days@example.com")
        // Day 101 is the first of the seven days that finishAllDays posts. Completing it before
        // the app starts makes the details open on day 2 of 7.
        assertEquals(200, callServer("POST", "/api/v2/challenge_days/101/complete", token))
        val activity = startApp()

        val flexibility = activity.openChallenge("7 Days of Flexibility")
        assertEquals("7 Days of Flexibility", flexibility.text(R.id.toolbar_title))
        assertEquals("2 day of 7", flexibility.text(R.id.text_day_of_course))
        assertEquals((1..7).map { "Day $it" }, flexibility.tabTexts())
        // The page shown first is day 2, so its lesson is the second day's lesson, Challenge:
        // Balance.
        assertEquals("Challenge: Balance", flexibility.shownDay().lessonTitle())

        activity.onBackPressedDispatcher.onBackPressed()
        // Opened after Back, the second challenge must show its own pages. Its day 2 holds
        // Challenge: Power, a lesson the first challenge's day 2 does not have.
        val core = activity.openChallenge("Strong Core Week")
        assertEquals((1..7).map { "Day $it" }, core.tabTexts())
        assertEquals("Challenge: Balance", core.shownDay().lessonTitle())
        core.selectDay(2)
        assertEquals("Challenge: Power", core.shownDay().lessonTitle())
    }

    @Test
    fun aDayTabShowsItsLessonAndAsanasAndTheDaysNotYetOpenSaySo() {
        signIn("challenge.day@example.com")
        val details = startApp().openChallenge("7 Days of Flexibility")

        val today = details.shownDay()
        assertEquals("Challenge: Foundations", today.lessonTitle())
        assertEquals(listOf("Mountain Pose", "Downward Dog", "Tree Pose"), today.asanaTitles())
        // Day 1 is open, so Play becomes visible once the day has loaded.
        waitFor("Play") { today.view(R.id.btn_play).takeIf { it.isShown } }

        // With day 1 not done, day 2 says it opens tomorrow and hides the lesson scheme. Day 3
        // shows the unavailable text.
        details.selectDay(2)
        val tomorrow = details.shownDay()
        assertEquals("Challenge: Balance", tomorrow.lessonTitle())
        assertTrue(tomorrow.view(R.id.text_be_able_tomorrow).isShown)
        assertFalse(tomorrow.view(R.id.btn_lesson_scheme).isShown)

        details.selectDay(3)
        assertTrue(details.shownDay().view(R.id.text_unavailable_now).isShown)
    }

    @Test
    fun playOnAnOpenDayOfAFreeChallengeOpensThePlayerWithTheChallengeAndDay() {
        signIn("challenge.play@example.com")
        val activity = startApp()
        val today = activity.openChallenge("7 Days of Flexibility").shownDay()
        playerServiceRuns()

        waitFor("Play") { today.view(R.id.btn_play).takeIf { it.isShown } }.tap()

        val player = activity.waitForScreen<com.welmetor.yogaclub.feature.player.presentation.PlayerFragment>()
        // The player's arguments carry the challenge id as a String and the day id as an Int:
        // challenge "1", day 101.
        assertEquals("1", player.requireArguments().getString("CHALLENGE_ID"))
        assertEquals(101, player.requireArguments().getInt("selected_day_id"))
    }

    @Test
    fun playOfAPaidChallengeWhileUnpaidOpensThePaywallThatTheServerNames() {
        signIn("challenge.paywall@example.com")
        val activity = startApp()
        val today = activity.openChallenge("Strong Core Week").shownDay()
        // The subscription notice is already on the day's page before Play is tapped.
        assertTrue(today.view(R.id.text_need_subscription).isShown)

        // screenOpenedBy reports the screen the tap opened, compared below by class name. The paid
        // challenge's Play must open SubscriptionsFragment2.
        val paywall = activity.screenOpenedBy { waitFor("Play") { today.view(R.id.btn_play).takeIf { it.isShown } }.tap() }

        assertEquals("com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment2", paywall)
    }

    @Test
    fun aDayCompletedOnTheServerShowsTheNextDayOpenAndTheProgressMoved() {
        val token = signIn("challenge.complete@example.com")
        val activity = startApp()
        val before = activity.openChallenge("7 Days of Flexibility")
        // Before any day is done, the inactive progress group is shown.
        assertTrue(before.view(R.id.inactive_progress_bar_group).isShown)
        activity.onBackPressedDispatcher.onBackPressed()

        // The day is completed on the server while the details are closed, so the next opening
        // fetches the new state.
        assertEquals(200, callServer("POST", "/api/v2/challenge_days/101/complete", token))
        val after = activity.openChallenge("7 Days of Flexibility")

        assertEquals("2 day of 7", after.text(R.id.text_day_of_course))
        // One completed day moves the seek bar to 1.
        assertEquals(1, after.requireView().findViewById<SeekBar>(R.id.days_progress_bar).progress)
        val day2 = after.shownDay()
        assertEquals("Challenge: Balance", day2.lessonTitle())
        assertFalse(day2.view(R.id.text_be_able_tomorrow).isShown)
        waitFor("Play on day 2") { day2.view(R.id.btn_play).takeIf { it.isShown } }
    }

    @Test
    fun restartOfAFinishedChallengeResetsItOnTheServerAndShowsDayOne() {
        val email = "challenge.restart@example.com"
        // All seven days are finished on the server before the start, so the details open in the
        // completed state.
        finishAllDays(signIn(email))
        val activity = startApp()
        val finished = activity.openChallenge("7 Days of Flexibility")
        assertEquals("Challenge completed", finished.text(R.id.text_day_of_course))

        finished.shownDay().view(R.id.btn_restart_challenge).tap()

        // The restart replaces the finished details. reopenedOnDayOne waits for a new fragment
        // instance and then checks day 1.
        val restarted = activity.reopenedOnDayOne(finished)
        // After the restart the server holds no finished days for the account.
        assertEquals(emptyList<Int>(), Backend.server.finishedChallengeDays(email))
        assertTrue(restarted.view(R.id.inactive_progress_bar_group).isShown)
    }

    @Test
    fun restartWithoutProgressOnTheServerIsIgnoredAndShowsDayOne() {
        val token = signIn("challenge.norestart@example.com")
        finishAllDays(token)
        val activity = startApp()
        val finished = activity.openChallenge("7 Days of Flexibility")
        // The first restart on the server clears the progress, so a second one gets a 400. The
        // app's own restart below then meets that same 400.
        assertEquals(200, callServer("POST", "/api/v2/challenges/1/restart", token))
        assertEquals(400, callServer("POST", "/api/v2/challenges/1/restart", token))

        finished.shownDay().view(R.id.btn_restart_challenge).tap()

        // The repository takes the server's 400 (no progress) as done: no error, the details open again on day 1
        val restarted = activity.reopenedOnDayOne(finished)
        assertTrue(restarted.view(R.id.inactive_progress_bar_group).isShown)
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDaysAsanaOpensItsDetailsItsSchemeTheGuidedLessonItsShareTheChooserAndBackTheTab() {
        signIn("challenge.more@example.com")
        val activity = startApp()
        val details = activity.openChallenge("7 Days of Flexibility")
        val today = details.shownDay()

        // An asana row of the day's list opens that asana's details over the challenge, and Back
        // returns to the challenge.
        today.requireView().findViewById<View>(R.id.miveno_recycler).clickText("Downward Dog")
        waitFor("the asana's details") {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? BelreBexFragment)
                ?.takeIf { it.view != null && it.requireView().findViewById<TextView>(R.id.toolbar_title).text == "Downward Dog" }
        }
        activity.onBackPressedDispatcher.onBackPressed()

        // The lesson scheme opens the guided lesson, ZenviZoFragment. Its arguments must carry the
        // challenge flag, day id 101 and challenge id "1". backToDontGiveUp followed by Exit leads
        // back to the details.
        activity.waitForScreen<ChallengeDetailsFragment>().shownDay().view(R.id.btn_lesson_scheme).tap()
        val guided = activity.waitForScreen<ZenviZoFragment>()
        assertEquals(true, guided.requireArguments().getBoolean("is_challenge_lesson"))
        assertEquals(101, guided.requireArguments().getInt("selected_day_id"))
        assertEquals("1", guided.requireArguments().getString("CHALLENGE_ID"))
        guided.backToDontGiveUp().requireView().findViewById<View>(R.id.btnExit).tap()

        activity.waitForScreen<ChallengeDetailsFragment>().shownDay()
        // The share action is found through the activity and the chooser is recorded on the
        // application. Its text is the link of lesson 21.
        activity.findViewById<View>(R.id.action_share).tap()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://studio.example/open_lesson/21", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Back from the details returns to Home on its Challenges tab.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForScreen<HomeFragment>().waitForTab<ChallengesFragment>()
    }

    /** Finishes the seven days of "7 Days of Flexibility" on the server, in order, as the player's end does. */
    private fun finishAllDays(token: String) {
        // The days are posted in order, 101 to 107, and each must be answered with 200.
        for (day in 101..107) assertEquals(200, callServer("POST", "/api/v2/challenge_days/$day/complete", token))
    }

    /** The details opened again by a restart (the old ones closed), on day 1 with its lesson shown. */
    private fun HostActivity.reopenedOnDayOne(old: ChallengeDetailsFragment): ChallengeDetailsFragment {
        // The !== old check skips the closed details, which can still be in the container while
        // the new ones are added. The day tabs must be present as well.
        val details = waitFor("the details opened again") {
            (supportFragmentManager.findFragmentById(R.id.container) as? ChallengeDetailsFragment)?.takeIf { it !== old && it.view != null && it.tabTexts().isNotEmpty() }
        }
        assertEquals("Challenge: Foundations", details.shownDay().lessonTitle())
        // The pager's pages are 0-based, so currentItem 0 is day 1.
        assertEquals(0, details.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem)
        return details
    }

    /** Home's Challenges tab -> the card of [title]; waits for its details and their day tabs. */
    private fun HostActivity.openChallenge(title: String): ChallengeDetailsFragment {
        // The Challenges tab is selected on every call, so this works on a fresh start and after
        // Back from an earlier details screen alike.
        val tab = waitForScreen<HomeFragment>().let { home ->
            home.tapTab(R.id.challenges)
            home.waitForTab<ChallengesFragment>()
        }
        tab.requireView().findViewById<RecyclerView>(R.id.root_recycler).clickText(title)
        val details = waitForScreen<ChallengeDetailsFragment>()
        // waitForScreen can return the details before their data arrives, so the title and the day
        // tabs are waited for as well.
        waitFor("the details of $title") { details.takeIf { it.text(R.id.toolbar_title) == title && it.tabTexts().isNotEmpty() } }
        return details
    }
}

private fun ChallengeDetailsFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

/**
 * Each tab has a custom view whose text_position label holds the "Day N" text. The !! fail the
 * test if a tab has no custom view.
 */
private fun ChallengeDetailsFragment.tabTexts(): List<String> {
    val tabs = requireView().findViewById<TabLayout>(R.id.tabs)
    return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.text_position).text.toString() }
}

/** Taps the tab of day [position] (1-based). */
private fun ChallengeDetailsFragment.selectDay(position: Int) {
    val tabs = requireView().findViewById<TabLayout>(R.id.tabs)
    (tabs.getTabAt(position - 1)!!.view as View).tap()
    // Days are 1-based while tabs and pages are 0-based, so day 3 is tab and page 2. The wait
    // holds until the ViewPager's current page matches.
    waitFor("day $position shown") { Unit.takeIf { requireView().findViewById<ViewPager>(R.id.view_pager).currentItem == position - 1 } }
}

/** The page of the day shown, once its lesson is on it. */
private fun ChallengeDetailsFragment.shownDay(): ChallengeDayFragment = waitFor("the day's lesson") {
    val pager = requireView().findViewById<ViewPager>(R.id.view_pager)
    // The ViewPager keeps neighbouring pages alive as children too. The day is therefore matched
    // by its 1-based selected_day_position against currentItem + 1, not taken as the first child.
    val day = childFragmentManager.fragments.filterIsInstance<ChallengeDayFragment>().firstOrNull {
        it.requireArguments().getInt("selected_day_position") == pager.currentItem + 1
    }
    // An empty title means the day's lesson has not loaded yet, so null keeps the wait going.
    day?.takeIf { it.view != null && it.lessonTitle().isNotEmpty() }
}

private fun ChallengeDayFragment.lessonTitle() = requireView().findViewById<TextView>(R.id.title_tv).text.toString()

private fun ChallengeDayFragment.view(id: Int): View = requireView().findViewById(id)

private fun ChallengeDetailsFragment.view(id: Int): View = requireView().findViewById(id)

/** The asanas of the day's lesson, as its list holds them. */
private fun ChallengeDayFragment.asanaTitles() =
    (requireView().findViewById<RecyclerView>(R.id.miveno_recycler).adapter as EltaBexAdapter).items.map { it.title }
