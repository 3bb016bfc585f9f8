package com.welmetor.yogaclub

import android.content.DialogInterface
import android.os.SystemClock
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import app.belrovio.ui.BelroVioDialog
import app.preferences.BelroVioDialogStorage
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import volumesettings.VolumeSettingsFragment
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welmetor.yogaclub.feature.main.scheme.presentation.view.StepProgressBar
import ixlafen.IxlaFenDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.welmetor.yogaclub.presentation.main.HostActivity
import zenvizo.ZenviZoFragment

/** The guided lesson (ZenviZo), opened from a lesson's details: asana by asana, its dialogs and its end. */
@RunWith(RobolectricTestRunner::class)
class ZenviZoTest {

    @Test
    fun theLessonGoesAsanaByAsanaForwardAndBack() {
        signIn("zenvizo.steps@example.com")
        val lesson = startApp().openZenviZo("Healthy Back")
        assertEquals("Mountain Pose" to "1/3", lesson.asana())

        lesson.tapEdge(right = true)
        waitFor("the second asana") { lesson.asana().takeIf { it == "Butterfly" to "2/3" } }
        assertEquals(30_000, lesson.stepBar().progress)

        lesson.tapEdge(right = false)
        waitFor("the first asana again") { lesson.asana().takeIf { it == "Mountain Pose" to "1/3" } }
        assertEquals(0, lesson.stepBar().progress)
    }

    @Test
    fun asanaInfoShowsTheServersBenefitsContraindicationsAndAdvice() {
        signIn("zenvizo.info@example.com")
        val lesson = startApp().openZenviZo("Healthy Back")

        lesson.view<View>(R.id.btn_asana_info).tap()
        val info = waitFor("the asana info") {
            (lesson.childFragmentManager.findFragmentByTag("IxlaFenDialogFragment") as? IxlaFenDialogFragment)
                ?.takeIf { it.view?.findViewById<TextView>(R.id.text_benefits)?.text?.isNotEmpty() == true }
        }
        assertEquals("Improves posture.", info.text(R.id.text_benefits))
        assertEquals("Stand tall with feet together.", info.text(R.id.text_execution_technique))
        assert(info.text(R.id.text_asana_advices).contains("Spread your toes"))
        assert(info.text(R.id.text_contraindications).isNotEmpty())

        info.requireView().findViewById<View>(R.id.btn_close).tap()
        waitFor("the info closed") { lesson.childFragmentManager.findFragmentByTag("IxlaFenDialogFragment")?.let { null } ?: true }
    }

    @Test
    fun volumesAreSavedAndShownAgainWhenReopened() {
        signIn("zenvizo.volume@example.com")
        val lesson = startApp().openZenviZo("Healthy Back")

        val volumes = lesson.openVolumes()
        waitFor("the stored settings") { volumes.requireView().findViewById<android.widget.CheckBox>(R.id.check_box_detailed_instructions).isChecked.takeIf { it } }
        // A fresh install: full volume until the user sets a level
        assertEquals(100 to 100, volumes.seekBar(R.id.seek_bar_voice_volume).progress to volumes.seekBar(R.id.seek_bar_sound_volume).progress)
        volumes.seekBar(R.id.seek_bar_voice_volume).progress = 40
        volumes.seekBar(R.id.seek_bar_sound_volume).progress = 70
        volumes.requireView().findViewById<View>(R.id.check_box_detailed_instructions).tap()
        volumes.requireView().findViewById<View>(R.id.btn_close).tap()
        waitFor("the volumes closed") { if (lesson.volumesDialog() == null) true else null }

        val storage = (lesson.requireActivity().application as YogaClubApp).component.soundsSettingsStorage
        assertEquals(40, runBlocking { storage.observeSoundsVolume().first() })
        assertEquals(70, runBlocking { storage.observeEffectsVolume().first() })
        val again = lesson.openVolumes()
        waitFor("the stored volumes") {
            (again.seekBar(R.id.seek_bar_voice_volume).progress to again.seekBar(R.id.seek_bar_sound_volume).progress).takeIf { it == 40 to 70 }
        }
        waitFor("the detailed instructions off") {
            again.requireView().findViewById<android.widget.CheckBox>(R.id.check_box_detailed_instructions).isChecked.takeIf { !it }
        }
    }

    @Test
    fun restartGoesBackToTheFirstAsana() {
        signIn("zenvizo.restart@example.com")
        val lesson = startApp().openZenviZo("Healthy Back")
        lesson.tapEdge(right = true)
        waitFor("the second asana") { lesson.asana().takeIf { it.second == "2/3" } }

        lesson.view<View>(R.id.img_sound).tap()
        val restart = waitFor("the restart dialog") { (lesson.dialogOf("LessonRestartDialogFragment") as? AlertDialog)?.takeIf { it.isShowing } }
        restart.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        waitFor("the first asana") { lesson.asana().takeIf { it == "Mountain Pose" to "1/3" } }
    }

    @Test
    fun backAsksNotToGiveUpContinueStaysAndExitLeaves() {
        signIn("zenvizo.back@example.com")
        val activity = startApp()
        val lesson = activity.openZenviZo("Healthy Back")

        lesson.backToDontGiveUp().requireView().findViewById<View>(R.id.btnContinue).tap()
        waitFor("the dialog closed") { lesson.dontGiveUp()?.let { null } ?: true }
        assertEquals(lesson, activity.waitForScreen<ZenviZoFragment>())

        idleFor(600)
        lesson.backToDontGiveUp().requireView().findViewById<View>(R.id.btnExit).tap()
        activity.waitForScreen<LessonDetailsFragment>()
    }

    @Test
    fun theDontGiveUpDialogOutlivesARotationAndItsExitStillLeaves() {
        signIn("zenvizo.rotate@example.com")
        val start = Robolectric.buildActivity(HostActivity::class.java).setup()
        start.get().openZenviZo("Healthy Back").backToDontGiveUp()

        start.recreate()
        val activity = start.get()
        val dialog = waitFor("the dialog again") { activity.waitForScreen<ZenviZoFragment>().dontGiveUp() }
        dialog.requireView().findViewById<View>(R.id.btnExit).tap()
        activity.waitForScreen<LessonDetailsFragment>()
    }

    @Test
    fun dontShowAgainIsKeptAndTheNextBackLeavesAtOnce() {
        signIn("zenvizo.dontshow@example.com")
        val activity = startApp()
        val lesson = activity.openZenviZo("Healthy Back")

        val dialog = lesson.backToDontGiveUp()
        dialog.requireView().findViewById<View>(R.id.clickableLayerRB).tap()
        val app = activity.application as YogaClubApp
        waitFor("don't show again stored") { runBlocking { BelroVioDialogStorage(with(app.component.dataStoreProvider) { app.dataStore }).observeEnabled().first() }.takeIf { !it } }
        dialog.requireView().findViewById<View>(R.id.btnExit).tap()
        activity.waitForScreen<LessonDetailsFragment>()

        val again = startApp()
        again.openZenviZo("Healthy Back")
        again.onBackPressedDispatcher.onBackPressed()
        again.waitForScreen<LessonDetailsFragment>()
    }

    @Test
    fun pastTheLastAsanaTheViewIsSentAndTheResultOpens() {
        val email = "zenvizo.end@example.com"
        signIn(email)
        val activity = startApp()
        val lesson = activity.openZenviZo("Healthy Back")

        lesson.view<View>(R.id.btn_play).tap()
        val result = waitFor("the lesson's result") { idleFor(5_000); activity.supportFragmentManager.findFragmentById(R.id.container) as? app.raltator.RaltaTorFragment }

        assertEquals("[{lesson_id=4, duration=135, challenge_day_id=null}]", Backend.server.lessonViews(email).toString())
        assertEquals(135L, result.requireArguments().getLong("viewed_duration"))
        assertEquals(100, result.requireArguments().getInt("lesson_progress"))
    }

    @Test
    fun theFavouriteIsKeptOnTheServer() {
        val email = "zenvizo.favorite@example.com"
        signIn(email)
        val lesson = startApp().openZenviZo("Healthy Back")

        lesson.view<View>(R.id.img_favorite).tap()
        waitFor("the favourite on the server") { Backend.server.favorites(email).takeIf { it == listOf(4) } }
        waitFor("the icon on") { lesson.view<View>(R.id.img_favorite).isSelected.takeIf { it } }
    }

    private fun ZenviZoFragment.asana() = text(R.id.text_asana_title) to text(R.id.text_miveno_counter)

    private fun ZenviZoFragment.stepBar() = view<StepProgressBar>(R.id.step_progress_bar)

    /** A tap on the right (next asana) or left (previous asana) edge of the lesson. */
    private fun ZenviZoFragment.tapEdge(right: Boolean) {
        val content = view<View>(R.id.root_content)
        val x = if (right) resources.displayMetrics.widthPixels - 5f else 5f
        val now = SystemClock.uptimeMillis()
        content.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 300f, 0))
        content.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 300f, 0))
    }

    private fun ZenviZoFragment.volumesDialog() =
        (childFragmentManager.findFragmentByTag("VolumeSettingsFragment") as? VolumeSettingsFragment)?.takeIf { it.view != null }

    private fun ZenviZoFragment.openVolumes(): VolumeSettingsFragment {
        idleFor(600)
        view<View>(R.id.img_volume).tap()
        return waitFor("the volumes") { volumesDialog() }
    }

    private fun VolumeSettingsFragment.seekBar(id: Int) = requireView().findViewById<SeekBar>(id)

    private fun ZenviZoFragment.dialogOf(tag: String) = (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog

    private fun <V : View> androidx.fragment.app.Fragment.view(id: Int): V = requireView().findViewById(id)

    private fun androidx.fragment.app.Fragment.text(id: Int) = view<TextView>(id).text.toString()
}
