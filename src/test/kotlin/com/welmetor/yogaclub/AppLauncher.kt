package com.welmetor.yogaclub

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (not part of the test run): starts the backend stand-in and the app under
 * Robolectric, as Android starts it, and prints what the screen shows. With -Dyogaclub.session=<e-mail> the
 * stand-in holds that account and the app's own storage its token, so the start is signed in.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun launch() {
        System.getProperty("yogaclub.session")?.let { signIn(it) }
        val activity = startApp()
        val screen = waitFor("the first screen") { activity.supportFragmentManager.findFragmentById(R.id.container) }
        // waitFor stops only on a non-null value, so this returns null until the 2-second
        // wall-clock deadline has passed. Loads that finish after the first screen appears then
        // show in the printout.
        val settle = System.currentTimeMillis() + 2_000
        waitFor("the screen to settle") { if (System.currentTimeMillis() > settle) true else null }
        println("=== Yoga Club is showing ${screen.javaClass.simpleName} ===")
        print(activity.window.decorView, "")
    }

    private fun print(view: View, indent: String) {
        // A hidden view is skipped together with all of its children.
        if (view.visibility != View.VISIBLE) return
        // A TextView whose text is blank falls back to its contentDescription, so icon-only
        // buttons still print.
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() } ?: view.contentDescription?.toString()
        if (text != null) println("$indent${view.javaClass.simpleName}: ${text.replace("\n", " ")}")
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }
}
