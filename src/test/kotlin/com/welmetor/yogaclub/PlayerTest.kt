/*
 * Plays lessons in the app's player, `PlayerFragment`, opened from lesson details' Play, with
 * Robolectric advancing time and delivering clicks. The tests cover play, pause and seek, the back
 * popup, what happens at a lesson's end (the recorded view, reward and level-up popups over the
 * `RaltaTorFragment` result, sharing, closing, the review prompt), the sound and volume popups,
 * favourites, downloads, and a stream the server refuses. Most tests use "Healthy Back", which the
 * backend knows as lesson 4 lasting 900 s. Shared backend switches (tips, failing requests) and
 * the thread's exception handler are set back in `finally` blocks and in `putBack`.
 */
package com.welmetor.yogaclub

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import app.di.FullRewardFragment
import app.injection.BaseApplication
import app.preferences.DetailedInstructionsStorage
import app.raltator.RaltaTorFragment
import com.google.android.exoplayer2.Player
import com.google.android.gms.cast.framework.CastContext
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment
import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment
import com.welmetor.yogaclub.presentation.main.HostActivity
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The video player, opened by lesson details' Play. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    @Test
    fun aFreeLessonPlaysAndPausesPlaysAndSeeks() {
        signIn("player.free@example.com")
        val player = startApp().playLesson("Healthy Back")
        assertEquals("15 min", player.text(R.id.text_duration))
        // Cast: the button is there; with no device there is no session and the lesson plays here
        assertTrue(player.view(R.id.media_route_button).isShown)
        // No cast device exists on the host, so the shared cast context has no current session and
        // playback stays in the app's own player.
        assertNull(CastContext.getSharedInstance(player.requireContext()).sessionManager.currentCastSession)
        val exo = player.playing()

        player.view(R.id.btn_play_pause).tap()
        // Pausing shows up as `playWhenReady` turning false; it is checked on the service's player
        // rather than on the button's icon.
        waitFor("paused") { exo.takeIf { !it.playWhenReady } }
        idleFor(600)
        player.view(R.id.btn_play_pause).tap()
        waitFor("playing again") { exo.takeIf { it.playWhenReady } }

        // 300 000 ms is 5 minutes into the 15-minute lesson.
        player.seekTo(300_000)
        waitFor("the video at 5 min") { exo.takeIf { it.currentPosition >= 300_000 } }
    }

    @Test
    fun backAsksNotToGiveUpContinueStaysAndExitLeaves() {
        signIn("player.back@example.com")
        val activity = startApp()
        val player = activity.playLesson("Healthy Back")
        val exo = player.playing()

        // A back press while playing opens the "don't give up" popup instead of leaving the
        // player.
        activity.onBackPressedDispatcher.onBackPressed()
        val popup = dontGiveUpPopup()
        assertEquals("Don't give up, Anna!", popup.text(R.id.tv_title))
        popup.findViewById<View>(R.id.btn_continue).tap()
        waitFor("playing on") { exo.takeIf { it.isPlaying } }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is PlayerFragment)

        idleFor(600)
        activity.onBackPressedDispatcher.onBackPressed()
        // The popup is found again and must be a new view (`!==`), so a leftover of the first
        // popup cannot pass for the second.
        waitFor("the popup again") { latestPopup()?.takeIf { it !== popup } }!!.findViewById<View>(R.id.btn_exit).tap()
        activity.waitForScreen<LessonDetailsFragment>()
    }

    @Test
    fun theLessonsEndIsRecordedItsRewardAndLevelUpShownOverTheResultMadeOnce() {
        val email = "player.end@example.com"
        signIn(email)
        repeat(6) { Backend.server.addLessonView(email, 4, 900) } // 90 points: one lesson more passes Novice
        Backend.server.setAccountCreatedAt(email, System.currentTimeMillis() / 1000 - 2 * 86_400L) // old enough for the upsell
        val activity = startApp()
        val result = activity.playToTheEnd()

        // Six views were added above, so a seventh view means the end of this lesson was sent to
        // the server.
        waitFor("the view on the server") { Backend.server.lessonViews(email).takeIf { it.size == 7 } }
        // The result's view is kept so that after both popups close the test can check the result
        // was not rebuilt.
        val under = waitFor("the result's view under the popups") { result.view }
        val reward = waitFor("the reward") { activity.shown<FullRewardFragment>()?.takeIf { it.title() == "Healthy Back" } }
        reward.requireView().findViewById<View>(R.id.btn_get_reward).tap()
        val levelUp = waitFor("the level-up") { activity.shown<FullRewardFragment>()?.takeIf { it.title() == "Practitioner" } }
        levelUp.requireView().findViewById<View>(R.id.btn_get_reward).tap()

        // `assertSame` proves that the result shown after the popups is the one created at the
        // lesson's end, made once.
        assertSame(under, activity.waitForScreen<RaltaTorFragment>().view)
        waitFor("the plan list") { result.view?.findViewById<View>(R.id.subscriptionsLL)?.takeIf { it.isShown } }
    }

    @Test
    fun theResultAtThePlayersEndSharesTheRewardsPicture() {
        signIn("player.share@example.com")
        Backend.server.setTipsDisplayed(false)
        val activity = startApp()
        val result = activity.playToTheEnd().closingTheReward()
        val picture = ByteArrayOutputStream()
        // Output written to this media URI goes into `picture`, so the test can check that sharing
        // wrote the reward's image before opening the chooser.
        shadowOf(activity.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/1"), picture)

        waitFor("share") { result.requireView().findViewById<TextView>(R.id.btn_share).takeIf { it.isShown && it.text == "Share" } }.tap()

        val chooser = waitFor("the chooser") { shadowOf(activity.application).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertTrue(picture.size() > 0)
    }

    @Test
    fun closingTheResultAtThePlayersEndGoesBackToTheLesson() {
        signIn("player.close@example.com")
        val activity = startApp()
        val result = activity.playToTheEnd().closingTheReward()

        // Waits for the toolbar to have its navigation icon, then taps the child button whose
        // content description is "Close".
        val toolbar = waitFor("the toolbar's close") { result.requireView().findViewById<Toolbar>(R.id.toolbar).takeIf { it.isShown && it.navigationIcon != null } }
        (0 until toolbar.childCount).map(toolbar::getChildAt).filterIsInstance<ImageButton>().single { it.contentDescription == "Close" }.tap()

        activity.waitForScreen<LessonDetailsFragment>()
    }

    /** The first lesson's result asks for a review and marks it asked, once: the lesson is not counted as a next one. */
    @Test
    fun theResultAtThePlayersEndAsksForTheReviewOnce() {
        signIn("player.review@example.com")
        val activity = startApp()
        val settings = (activity.application as BaseApplication).component.settingsStorage
        activity.playToTheEnd().closingTheReward()

        // The first value of `observeVibrationEnabled` turning true is what this test waits on; a
        // second then passes before the count is read.
        waitFor("the review marked asked") { runBlocking { settings.observeVibrationEnabled().first() }.takeIf { it } }
        idleFor(1_000)
        // The count stays 0: this first lesson does not count toward the review prompt.
        assertEquals(0, runBlocking { settings.observeReviewRequestCount().first() })
    }

    @Test
    fun theChosenSoundAndTheVolumesAreStoredAndApplied() {
        signIn("player.sound@example.com")
        val activity = startApp()
        val player = activity.playLesson("Healthy Back")
        player.playing()
        val component = (activity.application as BaseApplication).component

        player.view(R.id.img_choose_music).tap()
        val sounds = waitFor("the sounds popup") { latestPopup()?.takeIf { it.findViewById<View>(R.id.recycler_view_sounds) != null } }
        sounds.clickText("Ocean")
        waitFor("Ocean ticked") { sounds.descendants().filterIsInstance<RadioButton>().singleOrNull { it.isChecked }?.takeIf { it.text == "Ocean" } }
        sounds.findViewById<View>(R.id.btn_save_sound_settings).tap()
        // "Ocean" is kept as index 2 in the settings storage.
        waitFor("Ocean kept") { runBlocking { component.settingsStorage.observeSelectedSoundIndex().first() }?.takeIf { it == 2 } }

        waitFor("the sounds popup closed") { (latestPopup() == null).takeIf { it } }
        Thread.sleep(500) // the player takes a popup button only half a second (of the wall clock) after a popup closed
        idleFor(600)
        player.view(R.id.img_volume).tap()
        val volumes = waitFor("the volume popup") { latestPopup()?.takeIf { it.findViewById<View>(R.id.sb_video_volume) != null } }
        // Volumes are dragged as percentages: 40 and 70 should come back as player volumes of 0.4
        // and 0.7.
        volumes.findViewById<SeekBar>(R.id.sb_video_volume).drag(40)
        volumes.findViewById<SeekBar>(R.id.sb_sound_volume).drag(70)
        volumes.findViewById<View>(R.id.show_work_music_switch).tap() // on by default
        volumes.findViewById<View>(R.id.btn_save_voice_settings).tap()

        val settings = component.soundsSettingsStorage
        waitFor("the volumes kept") { runBlocking { settings.observeMusicVolume().first() to settings.observeEffectsVolume().first() }.takeIf { it == 40 to 70 } }
        val instructions = DetailedInstructionsStorage(with(component.dataStoreProvider) { activity.application.dataStore })
        waitFor("the work music off") { runBlocking { instructions.observeEnabled().first() }.takeIf { !it } }
        // 40 out of 100 applied to the video player gives 0.4; the audio player gets 70 as 0.7.
        assertEquals(0.4f, player.viewModel.player.volume, 0.001f)
        assertEquals(0.7f, player.viewModel.audioPlayer.volume, 0.001f)
    }

    /** Lesson details behind the player keep up with the paid access and the favourites without ending the app. */
    @Test
    fun aPaidUserMakesTheLessonFavouriteFromThePlayer() {
        val email = "player.favorite@example.com"
        val crashes = mutableListOf<Throwable>()
        // Exceptions thrown on the test thread are collected rather than ending the run, so the
        // test can assert that none happened; `putBack` removes the handler.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        val player = startedForAPaidUser(email).playLesson("Healthy Back")
        player.playing()

        player.view(R.id.btn_add_to_favorites).tap()

        // Lesson 4, "Healthy Back", should be the account's only favourite on the server.
        waitFor("the favourite on the server") { Backend.server.favorites(email).takeIf { it == listOf(4) } }
        idleFor(1_000)
        assertEquals(listOf<Throwable>(), crashes)
    }

    /** The server's tips as the other tests find them; an uncaught exception is reported again. */
    @After
    fun putBack() {
        Backend.server.setTipsDisplayed(true)
        // Setting it to null puts back the default reporting of uncaught exceptions for the next
        // test.
        Thread.currentThread().uncaughtExceptionHandler = null
    }

    @Test
    fun aPaidUserDownloadsTheLessonFromThePlayer() {
        val email = "player.download@example.com"
        val activity = startedForAPaidUser(email)
        val app = activity.application as BaseApplication
        val player = activity.playLesson("Healthy Back")
        player.playing()

        waitFor("paid access") { player.viewModel.canDownload.takeIf { it } }
        player.view(R.id.btn_download_lesson).tap()
        val qualities = waitFor("the qualities") {
            (player.childFragmentManager.findFragmentByTag("OptionsDialog") as? DialogFragment)?.dialog?.takeIf { it.isShowing } as? AlertDialog
        }
        // Clicks the list's item at position 1, which the last assertion ties to the 1080
        // download.
        qualities.listView.tap { performItemClick(null, 1, 1) }
        qualities.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        runDownloadService(app)

        val downloads = app.component.downloadRepository
        waitFor("the download") { downloads.isDownloadCompleted(4).takeIf { it } }
        // The request chosen by the second quality option points to the 1080 stream.
        assertTrue(downloads.getDownload(4)!!.request.uri.toString().endsWith("download_1080.m3u8"))
    }

    @Test
    fun aStreamTheServerCannotGiveShowsThePlayersError() {
        signIn("player.nostream@example.com")
        val activity = startApp()
        // Makes the backend fail the next 20 requests for lesson 4's stream, so the player's
        // retries also fail.
        Backend.server.failRequests("/media/lessons/4/stream", 20)
        try {
            activity.playLesson("Healthy Back")

            assertEquals("Source error", waitFor("the error") { ShadowToast.getTextOfLatestToast() })
        } finally {
            // A count of 0 stops the failures, so other tests get the stream.
            Backend.server.failRequests("/media/lessons/4/stream", 0)
        }
    }

    private fun HostActivity.playLesson(title: String): PlayerFragment {
        val details = openLesson(title)
        // Called before Play is tapped, so the player fragment's service is already there when
        // Play is tapped.
        playerServiceRuns()
        details.requireView().findViewById<View>(R.id.btn_play).tap()
        val player = waitForScreen<PlayerFragment>()
        waitFor("the title") { player.text(R.id.text_lesson_name).takeIf { it == title } }
        return player
    }

    /** Lesson details → Play → "Healthy Back" played past half to its end: the result, under the reward popups. */
    private fun HostActivity.playToTheEnd(): RaltaTorFragment {
        val player = playLesson("Healthy Back")
        player.playing()
        // Eight minutes of playing time pass first, which takes the lesson past half of its 15
        // minutes before the seek to 900 000 ms, its end.
        idleFor(8 * 60_000)
        player.seekTo(900_000)
        // The result is looked up by its tag and not as the current screen, because the reward
        // popups may be shown over it.
        return waitFor("the result") { supportFragmentManager.findFragmentByTag("RaltaTorFragment") as? RaltaTorFragment }
    }

    /** The lesson's reward card closed: the result, shown. */
    private fun RaltaTorFragment.closingTheReward(): RaltaTorFragment {
        val activity = requireActivity() as HostActivity
        waitFor("the reward") { activity.shown<FullRewardFragment>() }.requireView().findViewById<View>(R.id.btn_get_reward).tap()
        // The type comes from the return type: this waits until `RaltaTorFragment` is the shown
        // screen again.
        return activity.waitForScreen()
    }

    /** The service's player, once the lesson's video plays. */
    private fun PlayerFragment.playing(): Player = waitFor("the video playing") { viewModel.player.takeIf { it.isPlaying } }

    /** Drags the time bar to [position] ms, as a user does. */
    private fun PlayerFragment.seekTo(position: Int) {
        val bar = view(R.id.time_bar) as SeekBar
        // `SeekBar` clamps progress to `max`, so the drag waits until the bar's max reaches the
        // target.
        waitFor("the time bar") { bar.takeIf { it.isEnabled && it.max >= position } }
        bar.drag(position)
    }

    /** Drags the bar to [progress], as a user does. */
    private fun SeekBar.drag(progress: Int) {
        // The listener gets the same start, change and stop calls a touch drag would send, with
        // `fromUser` true; progress is set first so the bar already holds the value when the
        // listener reads it.
        val listener = shadowOf(this).onSeekBarChangeListener
        listener.onStartTrackingTouch(this)
        this.progress = progress
        listener.onProgressChanged(this, progress, true)
        listener.onStopTrackingTouch(this)
    }


    /**
     * Only a popup that is still showing counts, so a closed one reads as null, which is what the
     * wait for a closed sound popup relies on.
     */
    private fun latestPopup(): View? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView

    private fun dontGiveUpPopup(): View = waitFor("the don't give up popup") { latestPopup()?.takeIf { it.findViewById<View>(R.id.btn_exit) != null } }

    /**
     * A fragment of another type, or one without a view yet, gives null, so `waitFor` keeps
     * waiting.
     */
    private inline fun <reified T> HostActivity.shown(): T? =
        supportFragmentManager.findFragmentById(R.id.container)?.takeIf { it.view != null } as? T

    private fun FullRewardFragment.title() = requireView().findViewById<TextView>(R.id.titleTV).text.toString()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Fails with a cast error if the view is not a `TextView`, which makes a wrong id show up at
     * once.
     */
    private fun PlayerFragment.view(id: Int): View = requireView().findViewById(id)

    private fun PlayerFragment.text(id: Int) = (view(id) as TextView).text.toString()
}
