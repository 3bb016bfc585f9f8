/*
 * Robolectric tests of the statistics screen, opened from the profile's menu, with lesson views
 * put into the test backend. The period tabs and the chart pager must show the server's counts and
 * times. The history rows must open a reward in full. A week with no views must show a notice
 * instead of the time. The screen must survive a recreate. Views are dated now or at noon UTC on
 * the first day of last year, so they fall in different periods.
 */
package com.welmetor.yogaclub

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.FullRewardFragment
import com.welmetor.yogaclub.presentation.main.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import statistics.StatisticsFragment
import java.time.LocalDate
import java.time.ZoneOffset

/** My statistics, from the profile's menu. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    @Test
    fun periodTabsShowTheServersNumbersOlderPeriodsFollowAndAHistoryRewardOpensInFull() {
        signIn("statistics.chart@example.com")
        Backend.server.addLessonView("statistics.chart@example.com", 1, 600)
        Backend.server.addLessonView("statistics.chart@example.com", 2, 1200)
        // The first day of last year is always outside this week, month and year. The view dated
        // to it appears only on the older page.
        val lastYear = LocalDate.now(ZoneOffset.UTC).minusYears(1).withDayOfYear(1)
        Backend.server.addLessonView("statistics.chart@example.com", 3, 1800, lastYear.atTime(12, 0).toEpochSecond(ZoneOffset.UTC))
        val activity = startApp()
        activity.openProfile().clickText("My statistics")
        val statistics = activity.waitForScreen<StatisticsFragment>().requireView()

        // The expected numbers agree with one point per minute across all views: 10 + 20 + 30 =
        // 60. The 1200-second row gives "+20", and the single 600-second view in the rotation test
        // gives "10".
        waitFor("the points") { statistics.text(R.id.pointsValueTV).takeIf { it == "60" } }
        for ((tab, title) in listOf(
            R.id.weekTV to "This week you successfully finished",
            R.id.monthTV to "This month you successfully finished",
            R.id.yearTV to "This year you successfully finished",
        )) {
            statistics.findViewById<View>(tab).tap()
            waitFor(title) { statistics.text(R.id.dateTitle).takeIf { it == title } }
            // On every tab only this year's two views count: 600 + 1200 seconds = 30 minutes.
            assertEquals("2 videos," to "0 hours 30 minutes", statistics.text(R.id.videosCountTV) to statistics.text(R.id.hoursCountTV))
        }
        val chart = statistics.findViewById<ViewPager2>(R.id.chartVP)
        waitFor("the year before") { chart.adapter?.itemCount?.takeIf { it > 1 } }
        // Page 1 is the period before. Since the year tab was tapped last, that is the year
        // before.
        chart.currentItem = 1
        waitFor("last year") { statistics.text(R.id.dateTitle).takeIf { it == "In ${lastYear.year} you successfully finished" } }
        assertEquals("1 video," to "0 hours 30 minutes", statistics.text(R.id.videosCountTV) to statistics.text(R.id.hoursCountTV))

        val history = statistics.findViewById<RecyclerView>(R.id.historyRV)
        // The history lists all three views, including last year's, with the later views first.
        val rows = waitFor("the history") { (0 until history.childCount).map(history::getChildAt).takeIf { it.size == 3 } }
        assertEquals(listOf("Hip Opening Practice", "Morning Wake-Up Flow", "Core Strength"), rows.map { it.text(R.id.titleTV) })
        assertEquals("+20", rows.first().text(R.id.totalTV))
        rows.first().findViewById<View>(R.id.rewardIV).tap()
        val full = activity.waitForScreen<FullRewardFragment>().requireView()
        assertEquals("Hip Opening Practice", full.text(R.id.titleTV))
        activity.onBackPressedDispatcher.onBackPressed()
        activity.waitForScreen<StatisticsFragment>()
    }

    @Test
    fun aWeekWithoutLessonsShowsNoLessonsInsteadOfTheTime() {
        signIn("statistics.empty@example.com")
        val lastYear = LocalDate.now(ZoneOffset.UTC).minusYears(1).withDayOfYear(1)
        Backend.server.addLessonView("statistics.empty@example.com", 3, 1800, lastYear.atTime(12, 0).toEpochSecond(ZoneOffset.UTC))
        val activity = startApp()
        activity.openProfile().clickText("My statistics")
        val statistics = activity.waitForScreen<StatisticsFragment>().requireView()

        waitFor("this week") { statistics.text(R.id.dateTitle).takeIf { it == "This week you successfully finished" } }
        // Only last year's view exists, so this week shows the no-lessons notice and hides the
        // time row.
        assertEquals(View.VISIBLE to View.GONE, statistics.findViewById<View>(R.id.noLessonsTV).visibility to statistics.findViewById<View>(R.id.timeLL).visibility)
    }

    @Test
    fun theStatisticsOutliveARotation() {
        signIn("statistics.rotate@example.com")
        Backend.server.addLessonView("statistics.rotate@example.com", 1, 600)
        // The controller is kept so that recreate() can rebuild the activity, and start.get()
        // returns the new instance afterwards.
        val start = Robolectric.buildActivity(HostActivity::class.java).setup()
        start.get().openProfile().clickText("My statistics")
        start.get().waitForScreen<StatisticsFragment>()

        start.recreate()
        val statistics = start.get().waitForScreen<StatisticsFragment>().requireView()
        waitFor("the points") { statistics.text(R.id.pointsValueTV).takeIf { it == "10" } }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
