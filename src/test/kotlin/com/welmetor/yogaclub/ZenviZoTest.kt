package com.welmetor.yogaclub

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.welmetor.yogaclub.feature.main.scheme.presentation.view.StepProgressBar
import com.welmetor.yogaclub.presentation.main.HostActivity
import ixlafen.IxlaFenDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

        lesson.view<View>(R.id.btn_asana_info).performClick()
        val info = waitFor("the asana info") {
            (lesson.childFragmentManager.findFragmentByTag("IxlaFenDialogFragment") as? IxlaFenDialogFragment)
                ?.takeIf { it.view?.findViewById<TextView>(R.id.text_benefits)?.text?.isNotEmpty() == true }
        }
        assertEquals("Improves posture.", info.text(R.id.text_benefits))
        assertEquals("Stand tall with feet together.", info.text(R.id.text_execution_technique))
        assert(info.text(R.id.text_asana_advices).contains("Spread your toes"))
        assert(info.text(R.id.text_contraindications).isNotEmpty())

        info.requireView().findViewById<View>(R.id.btn_close).performClick()
        waitFor("the info closed") { lesson.childFragmentManager.findFragmentByTag("IxlaFenDialogFragment")?.let { null } ?: true }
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

    private fun <V : View> androidx.fragment.app.Fragment.view(id: Int): V = requireView().findViewById(id)

    private fun androidx.fragment.app.Fragment.text(id: Int) = view<TextView>(id).text.toString()
}
