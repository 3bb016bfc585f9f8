package com.welmetor.yogaclub

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asana.details.BelreBexFragment
import app.miveno.ui.MivenoFragment
import app.player.PlayerVideoMode
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welmetor.yogaclub.presentation.main.HostActivity
import home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ui.adapters.LessonAdapter
import ui.items.LessonUiEntity

/** Asana details (BelreBex), reached from the Asanas tab of Home. */
@RunWith(RobolectricTestRunner::class)
class AsanaDetailsTest {

    @Test
    fun asanaShowsItsNameDescriptionAndTheLessonsThatContainIt() {
        signIn("asana.details@example.com")
        // openTab selects the Asanas tab of Home by its miveno item. openAsana returns only once
        // the details show the tapped title, so the two text assertions below never read a screen
        // that is still empty.
        val details = openTab<MivenoFragment>("miveno").openAsana("Downward Dog")

        assertEquals("Downward Dog", details.text(R.id.toolbar_title))
        assertEquals("Hips high, heels toward the floor.", details.text(R.id.text_asana_execution_techique))
        // The lesson list can fill after the texts. An empty list is turned into null by takeIf,
        // so the wait goes on until the lessons have arrived.
        val lessons = waitFor("the lessons with the asana") { details.lessons().takeIf { it.isNotEmpty() } }
        // Most viewed first; for an unpaid user the free lesson is marked as a gift, the paid ones are not
        assertEquals(
            listOf("Morning Wake-Up Flow" to true, "Hip Opening Practice" to false, "Evening Stretch" to false, "Challenge: Foundations" to true),
            lessons.map { it.title to it.isGifted }
        )

        // Back pops the details and leaves Home on its Asanas tab. asanasTab waits for that tab's
        // MivenoFragment to have a view before the second asana is tapped. The second details must
        // then load Butterfly's own texts and lessons, not the first asana's.
        val activity = details.requireActivity() as HostActivity
        activity.onBackPressedDispatcher.onBackPressed()
        val butterfly = activity.asanasTab().openAsana("Butterfly")
        assertEquals("Soles together, knees out.", butterfly.text(R.id.text_asana_execution_techique))
        // Compared as a set, so only which lessons contain Butterfly is checked here, not their
        // order.
        waitFor("Butterfly's lessons") {
            butterfly.lessons().map { it.title }.takeIf { it.toSet() == setOf("Healthy Back", "Hip Opening Practice", "Evening Stretch", "Challenge: Balance") }
        }
    }

    @Test
    fun playOpensThePlayerWithTheAsanasVideo() {
        signIn("asana.play@example.com")
        val details = openTab<MivenoFragment>("miveno").openAsana("Mountain Pose")

        playerServiceRuns()
        details.requireView().findViewById<View>(R.id.btn_play).tap()

        // Play replaces the details with the PlayerFragment. The title wait below passes only once
        // the player shows the asana's own name.
        val player = (details.requireActivity() as HostActivity).waitForScreen<com.welmetor.yogaclub.feature.player.presentation.PlayerFragment>()
        waitFor("the asana's title") { player.view?.findViewById<TextView>(R.id.text_lesson_name)?.text?.takeIf { it == "Mountain Pose" } }
        // Its info, from the player: the asana's benefits from the server (the IxlaFen dialog)
        waitFor("the info button") { player.view?.findViewById<View>(R.id.img_asana_info)?.takeIf { it.isShown } }.tap()
        // The info dialog is a child of the player, found by its tag "IxlaFenDialogFragment". Its
        // benefits text must equal the server's text for this asana.
        waitFor("the asana info") {
            player.childFragmentManager.findFragmentByTag("IxlaFenDialogFragment")?.view?.findViewById<TextView>(R.id.text_benefits)
                ?.text?.takeIf { it == "Improves posture." }
        }
        // The mode Play left in the app's player video mode storage is read back. The cast fails
        // the test unless it is a single video, whose content carries asana id 1, its title and an
        // HLS playlist under the asana's media path.
        val video = (app().component.playerVideoModeStorage.getPlayerVideoMode() as PlayerVideoMode.SingleVideo).content
        assertEquals(1L to "Mountain Pose", video.id to video.title)
        assertTrue(video.videoUrl!!.endsWith("/media/asanas/1/video.m3u8"))
    }

    @Test
    fun aLessonOfTheAsanaOpensItsDetails() {
        signIn("asana.lesson@example.com")
        val details = openTab<MivenoFragment>("miveno").openAsana("Mountain Pose")
        val activity = details.requireActivity() as HostActivity

        // Tapping a lesson in the asana's list opens LessonDetailsFragment. Its selected_lesson_id
        // argument must be the tapped lesson's id, 1 for Morning Wake-Up Flow.
        details.requireView().findViewById<View>(R.id.recycler_asana_lessons).clickText("Morning Wake-Up Flow")

        assertEquals(1, activity.waitForScreen<com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment>().requireArguments().getInt("selected_lesson_id"))
    }

    @Test
    fun shareOffersTheAsanasLinkAndReselectingTheAsanasTabReturnsToIt() {
        signIn("asana.share@example.com")
        // A saved link opens the asana over Home's first tab
        val activity = startApp(asanaLink(5))
        val details = activity.asanaDetails("Cobra")

        // The share item is waited for rather than looked up at once, since it appears only after
        // the details' toolbar has its actions.
        waitFor("the share item") { details.requireView().findViewById<View>(R.id.action_share) }.tap()
        // Robolectric records the chooser instead of launching it, and nextStartedActivity hands
        // it back. The shared text is the EXTRA_TEXT of the Intent wrapped in EXTRA_INTENT, and it
        // must end with the open path for asana 5.
        val chooser = waitFor("the chooser") { shadowOf(activity).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("/open_asana/5"))

        // The details carry a bottom navigation of their own. Tapping its miveno item must lead
        // back to Home, with Home's BottomNavigationView selecting the Asanas item.
        details.requireView().findViewById<View>(R.id.bottomNav).findViewById<View>(R.id.miveno).tap()
        activity.asanasTab()
        val home = activity.waitForScreen<HomeFragment>()
        assertEquals(R.id.miveno, home.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
    }

    @Test
    fun anAsanaTheServerDoesNotKnowShowsTheError() {
        signIn("asana.unknown@example.com")
        val activity = startApp(asanaLink(999))
        val details = activity.waitForScreen<BelreBexFragment>()

        // The failure reaches the user only as a toast carrying the HTTP status text.
        assertEquals("HTTP 404 Not Found", waitFor("the error") { ShadowToast.getTextOfLatestToast() })
        // The toolbar title stays empty because no asana was loaded.
        assertEquals("", details.text(R.id.toolbar_title))
    }

    /** Taps the asana [title] of the Asanas tab and waits for its details. */
    private fun MivenoFragment.openAsana(title: String): BelreBexFragment {
        requireView().findViewById<View>(R.id.mivenoRv).clickText(title)
        return (requireActivity() as HostActivity).asanaDetails(title)
    }

    private fun HostActivity.asanaDetails(title: String) = waitFor("the details of $title") {
        (supportFragmentManager.findFragmentById(R.id.container) as? BelreBexFragment)?.takeIf { it.view != null && it.text(R.id.toolbar_title) == title }
    }

    /** A link to the asana [id], as the app's share text and pushes give it. */
    private fun asanaLink(id: Int) = Intent(Intent.ACTION_VIEW, Uri.parse("https://studio.example/?type=asana&id=$id"))

    /**
     * The running application cast to YogaClubApp, for its component and the player video mode
     * storage.
     */
    private fun app() = RuntimeEnvironment.getApplication() as YogaClubApp

    /** Home's Asanas tab, once Home shows it. */
    private fun HostActivity.asanasTab(): MivenoFragment = waitFor("the Asanas tab") {
        (supportFragmentManager.findFragmentById(R.id.container) as? HomeFragment)?.takeIf { it.view != null }
            ?.childFragmentManager?.findFragmentById(R.id.tabContainer) as? MivenoFragment
    }?.takeIf { it.view != null } ?: error("no Asanas tab")

    /**
     * TextView.text is a CharSequence, so it is turned into a String to compare equal to the
     * string literals of the assertions.
     */
    private fun BelreBexFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * The adapter's items can be null before the list is first filled, and can hold rows other
     * than lessons. orEmpty and filterIsInstance keep only the LessonUiEntity rows.
     */
    private fun BelreBexFragment.lessons() =
        (requireView().findViewById<RecyclerView>(R.id.recycler_asana_lessons).adapter as LessonAdapter).items.orEmpty().filterIsInstance<LessonUiEntity>()
}
