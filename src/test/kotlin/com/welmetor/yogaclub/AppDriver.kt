package com.welmetor.yogaclub

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.android.controller.ServiceController
import com.google.android.exoplayer2.offline.DownloadService
import com.welmetor.yogaclub.feature.player.service.VideoDownloadService
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.LessonListFragment
import home.HomeFragment
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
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
fun signIn(email: String, server: BackendServer = Backend.server): String {
    val token = server.addAccount(email, "secret1", "Anna")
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

/** The tab of Home's bottom navigation that shows now, once it is a [T] with its view. */
inline fun <reified T : Fragment> HomeFragment.waitForTab(): T =
    waitFor(T::class.java.simpleName) { (childFragmentManager.findFragmentById(R.id.tabContainer) as? T)?.takeIf { it.view != null } }

fun LessonListFragment.texts(): List<String> =
    requireView().findViewById<RecyclerView>(R.id.root_recycler).descendants().mapNotNull { (it as? TextView)?.text?.toString() }

/** The card of [title], scrolling the list (and the rows of cards in it) to find it. */
fun LessonListFragment.lessonCard(title: String): View? {
    val root = requireView().findViewById<RecyclerView>(R.id.root_recycler)
    fun find() = root.descendants().firstOrNull { it.id == R.id.text_lesson_name && (it as TextView).text == title }
        ?.let { name -> generateSequence(name) { it.parent as? View }.first { it.findViewById<View>(R.id.img_gift) != null && it.id != R.id.text_lesson_name } }
    for (position in 0 until (root.adapter?.itemCount ?: 0)) {
        root.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        find()?.let { return it }
        for (row in root.descendants().filterIsInstance<RecyclerView>().filter { it !== root }) {
            for (item in 0 until (row.adapter?.itemCount ?: 0)) {
                row.scrollToPosition(item)
                shadowOf(Looper.getMainLooper()).idle()
                find()?.let { return it }
            }
        }
    }
    return null
}

fun View.descendants(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())

/** Taps the list item that holds [view] (the row of its RecyclerView), as a user's tap on it does. */
fun tapItem(view: View) = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()

/** Robolectric's network is connected but not validated, which ExoPlayer's download requirements ask for. */
fun deviceIsOnline(app: Context) {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/**
 * The class name of the screen that [action] opens on the host activity. A screen not brought in yet
 * (`navigation.screenOf`) is named by the class its making asked for.
 */
fun HostActivity.screenOpenedBy(action: () -> Unit): String {
    val before = supportFragmentManager.findFragmentById(R.id.container)
    return try {
        action()
        waitFor("a new screen") { supportFragmentManager.findFragmentById(R.id.container)?.takeIf { it !== before }?.javaClass?.name }
    } catch (notBroughtIn: Fragment.InstantiationException) {
        (notBroughtIn.cause as ClassNotFoundException).message!!
    }
}

/** Lets [millis] of the app's clock pass (for a button's repeated tap, which it ignores within half a second). */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))

private val downloadServices = java.util.WeakHashMap<Application, ServiceController<VideoDownloadService>>()

/**
 * Android runs the download service with each intent the app started it with. ExoPlayer keeps the download manager
 * of a service class for the whole process; each test's app stands for a new process, so that is let go first.
 */
fun runDownloadService(app: Application) {
    shadowOf(Looper.getMainLooper()).idle()
    val service = downloadServices.getOrPut(app) {
        (DownloadService::class.java.getDeclaredField("downloadManagerHelpers").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Robolectric.buildService(VideoDownloadService::class.java).create()
    }
    generateSequence { shadowOf(app).nextStartedService }.forEach { service.withIntent(it).startCommand(0, 1) }
}
