/*
 * Opens lesson details from the Home tabs against the test backend, then checks what the screen
 * shows and where each button leads. Most tests sign in, start the app and open a lesson by its
 * card title. They then poll views, dialogs, the server's stored state or the component's storages
 * through waitFor. Paid access comes from startedForAPaidUser or from a test purchase given to
 * BillingClient. screenOpenedBy returns the class name of the screen a tap opens, and the tests
 * compare it as a string.
 */
package com.welmetor.yogaclub

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.injection.BaseApplication
import app.lessons.LessonsFragment
import app.meditations.MeditationsFragment
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.LessonListFragment
import app.soundplayer.SoundSettingsDialog
import com.android.billingclient.api.BillingClient
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment
import com.welmetor.yogaclub.presentation.main.HostActivity
import home.HomeFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.player.PlayerVideoMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer

/** Lesson details, opened from the Lessons tab: the lesson's variants, favourite, download, sound, share and play. */
@RunWith(RobolectricTestRunner::class)
class LessonDetailsTest {

    /**
     * This runs after every test, so a purchase given in one test does not make the next test's
     * user paid.
     */
    @After
    fun takeBackPurchases() = BillingClient.clearPurchasesForTest()

    @Test
    fun aLessonCardShowsItsDetailsAndADurationChipPicksItsVariant() {
        signIn("details.variants@example.com")
        val activity = startApp()
        val details = activity.openLesson("Morning Wake-Up Flow")

        assertEquals("Morning Wake-Up Flow", details.text(R.id.toolbar_title))
        assertEquals("A gentle flow to start the day.", details.text(R.id.text_description))
        // texts keeps only shown views with the id, so only the visible duration chips count.
        assertEquals(listOf("10 min", "30 min"), details.texts(R.id.text_filter_name))
        // Tree Pose appears twice in the 10 min variant's asana list, and both entries are
        // expected.
        assertEquals(listOf("Mountain Pose", "Downward Dog", "Tree Pose", "Tree Pose"), details.texts(R.id.text_asana_title))

        details.view(R.id.durations_filter_recycler).clickText("30 min")

        // The duration text carries a leading space, so the match is on " 30 min".
        waitFor("the 30 min variant") { details.text(R.id.txt_lesson_duration).takeIf { it == " 30 min" } }
        assertEquals("The long morning flow, with balance poses.", details.text(R.id.text_description))
        assertEquals(listOf("Mountain Pose", "Tree Pose", "Boat Pose"), details.texts(R.id.text_asana_title))

        activity.onBackPressedDispatcher.onBackPressed()
        val home = activity.waitForScreen<HomeFragment>()
        home.tapTab(R.id.meditations)
        val meditation = activity.openLesson("Breath Awareness", home.waitForTab<MeditationsFragment>())
        assertEquals("Five minutes of calm breathing.", meditation.text(R.id.text_description))
        assertEquals(listOf("5 min"), meditation.texts(R.id.text_filter_name))
        // A meditation lesson shows no asanas, so no text_asana_title is visible.
        assertEquals(emptyList<String>(), meditation.texts(R.id.text_asana_title))
    }

    @Test
    fun theFavouriteIsKeptOnTheServerAndShownInTheFavoritesRow() {
        val email = "details.favorite@example.com"
        signIn(email)
        val activity = startApp()
        val favorite = activity.openLesson("Healthy Back").view(R.id.img_favorite)

        favorite.tap()
        // Healthy Back is lesson 4 on the server, and the user's favourites must hold that id
        // alone.
        waitFor("the favourite on the server") { Backend.server.favorites(email).takeIf { it == listOf(4) } }
        waitFor("the icon on") { favorite.isSelected.takeIf { it } }
        // The next tap waits until both the server and the icon agree, then 600 ms more pass
        // before the same icon is tapped again.
        idleFor(600)
        favorite.tap()
        waitFor("the favourite taken back") { Backend.server.favorites(email).takeIf { it.isEmpty() } }
        waitFor("the icon off") { (!favorite.isSelected).takeIf { it } }
        idleFor(600)
        favorite.tap()
        waitFor("the favourite again") { Backend.server.favorites(email).takeIf { it == listOf(4) } }

        activity.onBackPressedDispatcher.onBackPressed()
        val tab = activity.waitForScreen<HomeFragment>().waitForTab<LessonsFragment>()
        // The Favorites row is the lessons_recycler inside the tab, and it must list Healthy Back
        // alone.
        waitFor("Healthy Back in the Favorites row") {
            tab.requireView().descendants().firstOrNull { it.id == R.id.lessons_recycler }
                ?.descendants()?.filter { it.id == R.id.text_lesson_name }?.map { (it as TextView).text.toString() }
                ?.takeIf { it == listOf("Healthy Back") }
        }
    }

    @Test
    fun aPaidUserDownloadsALessonInTheChosenQualityAndDeletesIt() {
        val email = "details.download@example.com"
        val activity = startedForAPaidUser(email)
        val app = activity.application as BaseApplication
        val details = activity.openLesson("Hip Opening Practice")
        // btn_give_to_friend being shown is taken as the sign of paid access, and the download is
        // tried only after it.
        waitFor("paid access") { details.view(R.id.btn_give_to_friend).isShown.takeIf { it } }

        details.view(R.id.btn_download_lesson).tap()
        val qualities = details.dialog("OptionsDialog") as AlertDialog
        // Position 1 of the quality list is the second option, which the assertion below expects
        // to give download_1080.m3u8.
        qualities.listView.tap { performItemClick(null, 1, 1) }
        qualities.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        runDownloadService(app)

        val downloads = app.component.downloadRepository
        waitFor("the download") { downloads.isDownloadCompleted(2).takeIf { it } }
        // Hip Opening Practice is lesson 2, so its download is looked up by 2.
        assertTrue(downloads.getDownload(2)!!.request.uri.toString().endsWith("download_1080.m3u8"))
        waitFor("the lesson shown as downloaded") { details.view(R.id.text_downloaded).isShown.takeIf { it } }

        idleFor(600)
        details.view(R.id.btn_download_lesson).tap()
        (details.dialog("DeletionDialog") as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).tap()
        runDownloadService(app)

        // Removal is seen as getDownload returning null for lesson 2.
        waitFor("the download removed") { (downloads.getDownload(2) == null).takeIf { it } }
        waitFor("the lesson shown as not downloaded") { (!details.view(R.id.text_downloaded).isShown).takeIf { it } }
    }

    @Test
    fun aDownloadUnderWayGoesOnWhenItsLessonIsOpened() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        // The lesson's video, queued for download before the app was stopped
        val uri = Uri.parse(Backend.server.baseUrl() + "media/lessons/2/download_1080.m3u8")
        val now = System.currentTimeMillis()
        // This is a queued index row like the one in DownloadsTest, for lesson 2 at 1080, written
        // before the app starts, so the details screen opens with the download already under way.
        DefaultDownloadIndex(app.component.databaseProvider)
            .putDownload(Download(DownloadRequest.Builder("2", uri).build(), Download.STATE_QUEUED, now, now, C.LENGTH_UNSET.toLong(), 0, 0))
        val activity = startedForAPaidUser("details.download.underway@example.com")
        val details = activity.openLesson("Hip Opening Practice")
        waitFor("paid access") { details.view(R.id.btn_give_to_friend).isShown.takeIf { it } }

        runDownloadService(app)
        waitFor("the download") { app.component.downloadRepository.isDownloadCompleted(2).takeIf { it } }
        waitFor("the lesson shown as downloaded") { details.view(R.id.text_downloaded).isShown.takeIf { it } }
        // Once the download manager is idle, both checks are repeated, so no later step may undo
        // the completed state or the downloaded label.
        waitFor("the downloads settled") { app.component.downloadManager.isIdle.takeIf { it } }
        assertTrue(app.component.downloadRepository.isDownloadCompleted(2) && details.view(R.id.text_downloaded).isShown)
    }

    @Test
    fun withoutPaidAccessTheDownloadOpensThePaywall() {
        signIn("details.download.unpaid@example.com")
        val activity = startApp()
        val details = activity.openLesson("Hip Opening Practice")

        // Without paid access, the download button opens the paywall class whose name ends in 2,
        // and no download is recorded for lesson 2.
        val paywall = activity.screenOpenedBy { details.view(R.id.btn_download_lesson).tap() }

        assertEquals("com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment2", paywall)
        assertTrue(app().component.downloadRepository.getDownload(2) == null)
    }

    @Test
    fun theChosenBackgroundSoundIsStoredAndShownTheNextTime() {
        signIn("details.sound@example.com")
        val activity = startApp()
        val details = activity.openLesson("Healthy Back")

        details.view(R.id.img_sound).tap()
        val sounds = details.soundsDialog()
        // Rain is at index 1 among the four sounds.
        assertEquals(listOf("Forest", "Rain", "Ocean", "Tibetan bowls"), sounds.radios().map { it.text.toString() })
        sounds.radios()[1].tap()
        waitFor("Rain checked") { sounds.radios()[1].isChecked.takeIf { it } }
        sounds.requireView().findViewById<View>(R.id.btn_save_sound_settings).tap()

        waitFor("the dialog closed") { (details.childFragmentManager.findFragmentByTag("SoundSettingsDialog") == null).takeIf { it } }
        // The stored index is 1, the position of Rain chosen above.
        assertEquals(1, runBlocking { app().component.settingsStorage.observeSelectedSoundIndex().first() })
        idleFor(600)
        details.view(R.id.img_sound).tap()
        val again = details.soundsDialog()
        // When the dialog is reopened, only the second radio is checked, read back from storage.
        waitFor("Rain checked again") { again.radios().map { it.isChecked }.takeIf { it == listOf(false, true, false, false) } }
    }

    @Test
    fun shareOffersTheLessonsLinkWhichOpensTheLesson() {
        signIn("details.share@example.com")
        val activity = startApp()
        activity.openLesson("Healthy Back")

        activity.findViewById<View>(R.id.action_share).tap()

        // The chooser is read from the application's shadow, not the activity's.
        val chooser = shadowOf(app()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The shared text sits in the Intent nested under EXTRA_INTENT, not in the chooser itself.
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The trailing 4 is the id of Healthy Back, whose description the opened link must show.
        assertEquals("https://studio.example/open_lesson/4", link)
        // The link, opened later, is kept by the start and opened by Home as the lesson's details
        val opened = startApp(Intent(Intent.ACTION_VIEW, Uri.parse(link))).waitForScreen<LessonDetailsFragment>()
        waitFor("the linked lesson") { opened.text(R.id.text_description).takeIf { it == "Mobility and care for the spine." } }
    }

    @Test
    fun unpaidPlayOfAPaidLessonOpensThePaywallThatTheServerNames() {
        // The server's popup kind decides which paywall opens. "double" is set only for this test,
        // and the finally block sets "triple" back so later tests see it again.
        Backend.server.setPopupKind("double")
        try {
            signIn("details.buy@example.com")
            val activity = startApp()
            val details = activity.openLesson("Hip Opening Practice")
            assertTrue(details.view(R.id.btn_subscribe).isShown)

            val paywall = activity.screenOpenedBy { details.tapLockedPlay() }

            // This is the name without the trailing 2, unlike the paywall the download button
            // opens.
            assertEquals("com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment", paywall)
        } finally {
            Backend.server.setPopupKind("triple")
        }
    }

    @Test
    fun aFreeLessonPlaysInThePlayer() {
        signIn("details.free@example.com")
        val activity = startApp()
        val details = activity.openLesson("Healthy Back")
        // A free lesson shows btn_subscribe_when_gift instead of btn_subscribe.
        assertTrue(details.view(R.id.btn_subscribe_when_gift).isShown)

        val player = activity.screenOpenedBy { details.view(R.id.btn_play).tap() }

        assertEquals("com.welmetor.yogaclub.feature.player.presentation.PlayerFragment", player)
        // The lesson reaches the player through playerVideoModeStorage, and a Params mode holding
        // lesson 4 shows that Healthy Back was handed over.
        val handedOver = app().component.playerVideoModeStorage.getPlayerVideoMode() as PlayerVideoMode.Params
        assertEquals(4, handedOver.lesson.id)
    }

    @Test
    fun theSameLessonIsBuyUnpaidAndPlayOnceAStorePurchaseIsValidated() {
        val email = "details.gating@example.com"
        signIn(email)
        val unpaid = startApp().openLesson("Hip Opening Practice")
        assertTrue(unpaid.view(R.id.btn_subscribe).isShown)
        // Before any purchase, the same lesson shows Buy, and Play is not selected.
        assertFalse(unpaid.view(R.id.btn_play).isSelected)

        // The purchase is given before the second start, so only that start has it to validate.
        BillingClient.givePurchaseForTest("yearly.subscription", "play-token-details")
        val activity = startApp()
        val paid = activity.openLesson("Hip Opening Practice")

        // Play becomes selected once the purchase counts, and Buy is then hidden.
        waitFor("Play") { paid.view(R.id.btn_play).isSelected.takeIf { it } }
        assertFalse(paid.view(R.id.btn_subscribe).isShown)
        assertEquals("com.welmetor.yogaclub.feature.player.presentation.PlayerFragment",
            activity.screenOpenedBy { paid.view(R.id.btn_play).tap() })
    }

    @Test
    fun anAsanaOpensItsDetailsAndTheSchemeButtonTheGuidedLesson() {
        signIn("details.asana@example.com")
        val activity = startApp()
        val details = activity.openLesson("Healthy Back")

        // Both screens are compared by simple class name.
        assertEquals("BelreBexFragment", activity.screenOpenedBy { details.view(R.id.miveno_recycler).clickText("Butterfly") })
        assertEquals("ZenviZoFragment", activity.screenOpenedBy { details.view(R.id.btn_lesson_scheme).tap() })
    }

    @Test
    fun aLessonTheServerNoLongerKnowsShowsTheError() {
        // This test uses its own server, so deleting a lesson leaves the shared Backend.server
        // untouched. The yogaclub.baseUrl property points the app at it.
        val server = BackendServer.start() // its own content, edited below
        System.setProperty("yogaclub.baseUrl", server.baseUrl())
        try {
            signIn("details.removed@example.com", server)
            val activity = startApp()
            val tab = activity.waitForScreen<HomeFragment>().waitForTab<LessonsFragment>()
            val card = waitFor("the Healthy Back card") { tab.lessonCard("Healthy Back") }
            // The lesson is deleted after its card is shown, so the list still offers it but
            // fetching its details fails.
            server.deleteLesson(4)

            card.clickText("Healthy Back")
            val details = activity.waitForScreen<LessonDetailsFragment>()

            // The error toast must mention 404, and the description stays hidden.
            assertTrue(waitFor("the error") { ShadowToast.getTextOfLatestToast() }.contains("404"))
            assertFalse(details.view(R.id.text_description).isShown)
        } finally {
            server.stop()
            // The shared server's url is restored even when the test fails.
            System.setProperty("yogaclub.baseUrl", Backend.server.baseUrl())
        }
    }

    private fun app() = RuntimeEnvironment.getApplication() as BaseApplication

    private fun LessonDetailsFragment.view(id: Int): View = requireView().findViewById(id)

    private fun LessonDetailsFragment.text(id: Int) = (view(id) as TextView).text.toString()

    private fun LessonDetailsFragment.texts(id: Int) =
        requireView().descendants().filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * This waits until the tagged DialogFragment exists and its dialog is actually showing.
     */
    private fun LessonDetailsFragment.dialog(tag: String): Dialog =
        waitFor(tag) { (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.takeIf { it.isShowing } }

    /**
     * The sounds dialog counts as ready only once its view exists and all four radios are in it.
     */
    private fun LessonDetailsFragment.soundsDialog() = waitFor("the sound settings") {
        (childFragmentManager.findFragmentByTag("SoundSettingsDialog") as? SoundSettingsDialog)?.takeIf { it.view != null && it.radios().size == 4 }
    }

    private fun SoundSettingsDialog.radios() = requireView().descendants().filterIsInstance<RadioButton>()
}
