/*
 * Robolectric tests seed lesson views on the server, open the profile, and check the user level
 * sheet and the rewards screens reached from it. openLoadedProfile waits until the level name
 * shows before any tap. The expected points and progress follow from the seeded views, and list
 * orders follow the order of adding.
 */
package com.welmetor.yogaclub

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.FullRewardFragment
import app.levels.sheet.UserLevelBottomSheet
import app.profile.ProfileFragment
import com.welmetor.yogaclub.feature.main.profile.rewards.presentation.RewardsFragment
import com.welmetor.yogaclub.presentation.main.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The level sheet, the rewards and a reward in full, from the profile. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    @Test
    fun levelRowOpensTheLevelSheetWithTheLevelsNameAndTextAndItsClearClosesIt() {
        signIn("rewards.level@example.com")
        // Two views of 1200 sum to 2400; the 60 points left below match 40 earned at one point per
        // 60 on a 100 point level.
        repeat(2) { Backend.server.addLessonView("rewards.level@example.com", 2, 1200) }
        val profile = startApp().openLoadedProfile()

        profile.requireView().findViewById<View>(R.id.ll_user_level).tap()
        // The sheet is a child fragment of the profile; its view is null until created, so the
        // wait covers that too.
        val sheet = waitFor("the level sheet") { profile.childFragmentManager.fragments.filterIsInstance<UserLevelBottomSheet>().firstOrNull()?.view }
        assertEquals("Novice", sheet.text(R.id.tv_level))
        assertEquals("60 points to the level Practitioner", sheet.text(R.id.tv_for_next_level))
        // The hour ranges fill in later than the level, so the last one is awaited before three
        // ranges are read.
        waitFor("the levels") { sheet.text(R.id.tv_hours_for_upgrade_7).takeIf { it.isNotEmpty() } }
        assertEquals("until 99 hours", sheet.text(R.id.tv_hours_for_upgrade_1))
        assertEquals("100 - 299 hours", sheet.text(R.id.tv_hours_for_upgrade_2))
        assertEquals("10000+ hours", sheet.text(R.id.tv_hours_for_upgrade_7))

        sheet.findViewById<View>(R.id.btn_its_clear).tap()
        // Done only once no UserLevelBottomSheet is left among the profile's child fragments.
        waitFor("the sheet closed") { profile.childFragmentManager.fragments.none { it is UserLevelBottomSheet }.takeIf { it } }
    }

    @Test
    fun rewardsShowTheLevelTheMainRewardAndTheGroupsAndARewardOpensInFullAndCloses() {
        signIn("rewards.groups@example.com")
        Backend.server.addLessonView("rewards.groups@example.com", 1, 600)
        // 600 and 900 sum to 1500; progress 25 and 75 points left match the same 60 per point on a
        // 100 point level.
        Backend.server.addLessonView("rewards.groups@example.com", 4, 900)
        val activity = startApp()
        activity.openLoadedProfile().requireView().findViewById<View>(R.id.tvAchievementsCounter).tap()

        val rewards = activity.waitForScreen<RewardsFragment>().requireView()
        assertEquals("Novice", rewards.text(R.id.tv_level_name))
        assertEquals(25, rewards.findViewById<SeekBar>(R.id.level_progress).progress)
        assertEquals("75 points to the level Practitioner", rewards.text(R.id.tv_for_next_level))
        waitFor("the main reward") { rewards.text(R.id.mainRewardTitleTV).takeIf { it == "Healthy Back" } }
        assertEquals("Lesson finished", rewards.text(R.id.mainRewardSubTitleTV))
        val groups = rewards.findViewById<RecyclerView>(R.id.rewardsGroupRV)
        // Group titles come from the attached rows, Lessons before Challenges.
        assertEquals(listOf("Lessons", "Challenges"), groups.rows().map { it.text(R.id.titleTV) })
        val lessonRewards = groups.getChildAt(0).findViewById<RecyclerView>(R.id.rewardsRV)
        // Lesson rewards follow the order the views were added, while the main reward is the
        // lesson viewed last.
        assertEquals(listOf("Morning Wake-Up Flow", "Healthy Back"), lessonRewards.rows().map { it.text(R.id.mainTV) })

        lessonRewards.rows().first { it.text(R.id.mainTV) == "Healthy Back" }.tap()
        val full = activity.waitForScreen<FullRewardFragment>().requireView()
        assertEquals("Healthy Back" to "Lesson finished", full.text(R.id.titleTV) to full.text(R.id.descriptionTV))
        // isShown is false, so this reward shows no counter card.
        assertFalse(full.findViewById<View>(R.id.counterCV).isShown)
        // The button closes the full view back to the rewards.
        full.findViewById<View>(R.id.btn_get_reward).tap()
        activity.waitForScreen<RewardsFragment>()
    }

    /** Home -> the profile, once it shows the user's level. */
    private fun HostActivity.openLoadedProfile(): ProfileFragment {
        val profile = openProfile()
        // An empty tv_level_name means the profile data has not loaded yet.
        waitFor("the user's level") { profile.requireView().text(R.id.tv_level_name).takeIf { it.isNotEmpty() } }
        return profile
    }

    /**
     * Returns a String so assertEquals can compare it with string literals, which the TextView's
     * CharSequence may not equal.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Attached item views only, not every adapter item.
     */
    private fun RecyclerView.rows() = (0 until childCount).map(::getChildAt)
}
