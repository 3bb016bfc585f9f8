package com.welmetor.yogaclub

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.welmetor.yogaclub.presentation.main.HostActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer

/** The backend stand-in, started once for the test run; the app's base URL setting points at it. */
object Backend {
    val server: BackendServer by lazy {
        BackendServer.start().also { System.setProperty("yogaclub.baseUrl", it.baseUrl()) }
    }
}

/** A signed-in user: the stand-in holds the account, the app's own storage its token (as after a sign-in). */
fun signIn(email: String): String {
    val token = Backend.server.addAccount(email, "secret1", "Anna")
    val app = RuntimeEnvironment.getApplication() as YogaClubApp
    runBlocking { app.component.settingsStorage.saveAccessToken(token) }
    return token
}

/** Starts the app as Android does: the manifest's Application, then HostActivity with [intent]. */
fun startApp(intent: Intent? = null): HostActivity {
    Backend.server
    return Robolectric.buildActivity(HostActivity::class.java, intent).setup().get()
}

/** Runs the main looper (and lets background work finish) until [value] gives something, or fails after 10 s. */
fun <T : Any> waitFor(what: String, value: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(10)
    }
}

/** The screen the host activity shows, once it is a [T]. */
inline fun <reified T : Fragment> HostActivity.waitForScreen(): T = waitFor(T::class.java.simpleName) {
    supportFragmentManager.findFragmentById(R.id.container) as? T
}

/** Starts the app, waits for Home and selects the tab of the bottom navigation item [itemName]. */
inline fun <reified T : Fragment> openTab(itemName: String): T {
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

/** Clicks the item of a list (of chips, asanas, ...) that shows [text]. */
fun clickText(list: View, text: String) {
    val item = waitFor("the item $text") { findText(list, text) }
    item.performClick()
}

fun findText(view: View, text: String): View? = when {
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}?.let { if (it.isClickable || it.parent !is View) it else clickableAncestor(it) }

private fun clickableAncestor(view: View): View = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view

/** Records the screens the app opens forward instead of opening them (for screens not in the build yet). */
class HeldNavigation : Navigator {
    private val commands = mutableListOf<Command>()

    override fun applyCommands(commands: Array<out Command>) {
        this.commands += commands
    }

    /** The class name and arguments of the last screen opened forward. */
    fun lastForward(): Pair<String, Bundle?>? = (commands.filterIsInstance<Forward>().lastOrNull()?.screen as? FragmentScreen)?.let {
        it.screenKey to it.createFragment(PlainFragments).arguments
    }

    /** Makes a plain fragment for any class name, to read the arguments a screen would get. */
    private object PlainFragments : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String) = Fragment()
    }
}

fun HostActivity.holdNavigation() = HeldNavigation().also { navigatorHolder.setNavigator(it) }
