package com.welmetor.yogaclub

import zenvizo.ZenviZoFragment
import app.belrovio.ui.BelroVioDialog
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.exoplayer2.offline.DownloadService
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.LessonListFragment
import com.welmetor.yogaclub.feature.player.service.VideoDownloadService
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import fetch.FetchState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.Fragment
import app.profile.ProfileFragment
import com.google.firebase.messaging.FirebaseMessagingService
import com.welmetor.yogaclub.presentation.main.HostActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.acknowledgePurchase
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.time.Duration

/** The backend stand-in, started once for the test run; the app's base URL setting points at it. */
object Backend {
    val server: BackendServer by lazy {
        BackendServer.start().also { System.setProperty("yogaclub.baseUrl", it.baseUrl()) }
    }
}

/**
 * A signed-in user: the stand-in holds the account, the app's own storage its token (as after a sign-in), and the
 * Google Fit offer that the sign-in showed was skipped, so the next starts open Home.
 */
fun signIn(email: String, server: BackendServer = Backend.server): String {
    val token = server.addAccount(email, "secret1", "Anna")
    val app = RuntimeEnvironment.getApplication() as YogaClubApp
    runBlocking {
        app.component.settingsStorage.saveAccessToken(token)
        app.component.settingsStorage.setStreak(1)
    }
    return token
}

/** Starts the app as Android does: the manifest's Application, then HostActivity with [intent]. */
fun startApp(intent: Intent? = null): HostActivity {
    Backend.server
    return Robolectric.buildActivity(HostActivity::class.java, intent)
        .setup().get()
}

/**
 * Runs the main looper, its clock going on 10 ms a round (the screens' delayed steps come due), and lets background
 * work finish, until [value] gives something, or fails after 30 s.
 */
fun <T : Any> waitFor(what: String, value: () -> T?): T {
    val end = System.currentTimeMillis() + 30_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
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
    (home as home.HomeFragment).tapTab(resources.getIdentifier(itemName, "id", activity.packageName))
    val container = resources.getIdentifier("tabContainer", "id", activity.packageName)
    return waitFor(T::class.java.simpleName) { home.childFragmentManager.findFragmentById(container) as? T }
}

/** Taps this view as a user can, only while it is shown: a click, or [how] (e.g. a link of its text, a row of its list). */
fun <V : View> V.tap(how: V.() -> Unit = { performClick() }) {
    check(isShown) { "tapped a view that is not shown: $this" }
    how()
}

/** Home -> the profile icon of the tab shown. */
fun HostActivity.openProfile(): ProfileFragment {
    waitFor("the profile icon") { findViewById<View>(R.id.ivProfile) }.tap()
    return waitForScreen()
}

/** Hands [intent] to the app's push-messaging service as Android does: the manifest's service for FCM's messages, started. */
fun startMessagingService(intent: Intent) {
    Backend.server
    val app = RuntimeEnvironment.getApplication()
    val receiver = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.packageName)
    val service = app.packageManager.queryIntentServices(receiver, 0).single().serviceInfo
    @Suppress("UNCHECKED_CAST")
    Robolectric.buildService(Class.forName(service.name) as Class<out Service>, intent).create().startCommand(0, 1)
}

/** A push message with the data pairs [data], as FCM hands it to the messaging service. */
fun pushMessage(vararg data: Pair<String, String>) = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).apply {
    data.forEach { (key, value) -> putExtra(key, value) }
}

/** The notifications the app shows. */
fun shownNotifications(): List<Notification> {
    val app = RuntimeEnvironment.getApplication()
    return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
}

/** Taps [notification]: the intent its pending intent starts the activity with. */
fun tap(notification: Notification): Intent {
    notification.contentIntent.send()
    return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

/** The app has run once and was closed: Home synced the server's content into the app's storage. */
fun runAppOnce() {
    val run = Robolectric.buildActivity(HostActivity::class.java).setup()
    val app = run.get().application as YogaClubApp
    waitFor("the content synced") {
        (app.component.fetchContentStateHolder.contentState as SharedFlow).replayCache.firstOrNull { it is FetchState.Success }
    }
    run.pause().stop().destroy()
}

/** The class name of the screen that opens over Home when the app starts with [intent]. The app is closed after. */
fun screenOverHome(intent: Intent): String {
    Backend.server
    val run = Robolectric.buildActivity(HostActivity::class.java, intent)
    return try {
        run.setup()
        waitFor("a screen over Home") {
            run.get().supportFragmentManager.findFragmentById(R.id.container)?.javaClass?.name?.takeIf { it != "home.HomeFragment" }
        }
    } finally {
        run.pause().stop().destroy()
    }
}

/** Taps the bottom navigation's item [itemId]. */
fun home.HomeFragment.tapTab(itemId: Int) = requireView().findViewById<View>(R.id.bottomNavigation).findViewById<View>(itemId).tap()

/** The tab Home shows, once it is a [T] with its view. */
inline fun <reified T : Fragment> home.HomeFragment.waitForTab(): T = waitFor(T::class.java.simpleName) {
    (childFragmentManager.findFragmentById(R.id.tabContainer) as? T)?.takeIf { it.view != null }
}

/** The texts of the views below this one. */
fun android.view.View.texts(): List<String> = when (this) {
    is android.widget.TextView -> listOf(text.toString())
    is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Clicks the clickable view that shows [text] below this one, scrolling its lists to find it. */
fun android.view.View.clickText(text: String) {
    fun find(view: android.view.View): android.view.View? = when {
        view is android.widget.TextView && view.text.toString() == text && view.isShown ->
            generateSequence<android.view.View>(view) { it.parent as? android.view.View }.firstOrNull { it.isClickable } ?: view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    val lists = generateSequence(listOf(this)) { level -> level.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
        .flatten().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().toList()
    waitFor("\"$text\" to click") {
        find(this) ?: lists.firstNotNullOfOrNull { list ->
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { list.scrollToPosition(it); shadowOf(Looper.getMainLooper()).idle(); find(list) }
        }
    }.tap()
}

/** Types [text] into a search field and lets its debounce pass. */
fun android.widget.EditText.type(text: String) {
    setText(text)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(utils.SEARCH_DEBOUNCE_MILLIS))
}

/** The key of the screen [action] opens, the host's navigator set aside meanwhile (the screen itself is not made). */
fun HostActivity.screenOpenedBy(action: () -> Unit): String {
    var key: String? = null
    navigatorHolder.setNavigator(object : com.github.terrakok.cicerone.Navigator {
        override fun applyCommands(commands: Array<out com.github.terrakok.cicerone.Command>) {
            key = commands.filterIsInstance<com.github.terrakok.cicerone.Forward>().last().screen.screenKey
        }
    })
    try {
        action()
        return waitFor("a screen to open") { key }
    } finally {
        navigatorHolder.setNavigator(navigator)
    }
}

/** Taps the row (of the menu or the history) showing [text]. */
fun ProfileFragment.clickText(text: String) {
    val lists = listOf(R.id.rvMenu, R.id.rvHistory).map { requireView().findViewById<RecyclerView>(it) }
    val row = waitFor(text) {
        lists.flatMap { list -> (0 until list.childCount).map(list::getChildAt) }
            .firstOrNull { row -> listOf(R.id.tvTitle, R.id.tvName).any { row.findViewById<TextView>(it)?.text == text } }
    }
    row.tap()
}

/** A request to the backend stand-in as the app makes it, signed in with [token]; gives the answer's status. */
fun callServer(method: String, path: String, token: String, json: String? = null): Int {
    val connection = URL(Backend.server.baseUrl() + path.removePrefix("/")).openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.setRequestProperty("Authorization", "Bearer $token")
    json?.let {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { out -> out.write(it.toByteArray()) }
    }
    return connection.responseCode.also { connection.disconnect() }
}

fun LessonListFragment.texts(): List<String> = requireView().findViewById<RecyclerView>(R.id.root_recycler).texts()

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

/** Robolectric's network is connected but not validated, which ExoPlayer's download requirements ask for. */
/** The app started for [email], signed in with a month of paid access, on a device that is online. */
fun startedForAPaidUser(email: String): HostActivity {
    signIn(email)
    Backend.server.grantSubscription(email, System.currentTimeMillis() / 1000 + 30 * 86_400)
    deviceIsOnline(RuntimeEnvironment.getApplication())
    return startApp()
}

fun deviceIsOnline(app: Context) {
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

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

/** Lets [millis] of the app's clock pass (for a button's repeated tap, which it ignores within half a second). */
fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Taps the card of [title] on a tab of Home (the Lessons tab by default) and waits for its details. */
fun HostActivity.openLesson(
    title: String,
    tab: LessonListFragment = waitForScreen<home.HomeFragment>().waitForTab<app.lessons.LessonsFragment>(),
): com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment {
    waitFor("the $title card") { tab.lessonCard(title) }
    tab.requireView().findViewById<View>(R.id.root_recycler).clickText(title) // found again: the list may bind its rows anew meanwhile
    val details = waitForScreen<com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment>()
    waitFor("the details of $title") {
        val view = details.requireView()
        details.takeIf { view.findViewById<TextView>(R.id.toolbar_title).text == title && view.findViewById<View>(R.id.text_description).isShown && view.findViewById<View>(R.id.btn_play).isShown }
    }
    return details
}

/** Play on a locked lesson, once the screen has the paywall's kind it asks beside the details (a user taps well after). */
fun com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment.tapLockedPlay() {
    waitFor("the paywall kind") { runCatching { viewModel.popupKind }.getOrNull() }
    requireView().findViewById<View>(R.id.btn_play).tap()
}

/**
 * Android creates the player's bound PlayerService when the player binds it; Robolectric hands a bound connection
 * only the binder it was given, so the service is created here as Android would and its binder handed over.
 */
fun playerServiceRuns() {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, com.welmetor.yogaclub.feature.player.service.PlayerService::class.java)
    val service = Robolectric.buildService(com.welmetor.yogaclub.feature.player.service.PlayerService::class.java, intent).create().get()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
}

/** Home's Lessons tab → the card of [title] → its details → the guided lesson (ZenviZo), once its first asana shows. */
fun HostActivity.openZenviZo(title: String): zenvizo.ZenviZoFragment {
    val details = openLesson(title)
    waitFor("the guided lesson button") { details.requireView().findViewById<View>(R.id.btn_lesson_scheme).takeIf { it.isShown } }.tap()
    val lesson = waitForScreen<zenvizo.ZenviZoFragment>()
    waitFor("the first asana") { lesson.view?.findViewById<TextView>(R.id.text_asana_title)?.text?.takeIf { it.isNotEmpty() } }
    return lesson
}

fun ZenviZoFragment.dontGiveUp() =
    (childFragmentManager.findFragmentByTag("BelroVioDialog") as? BelroVioDialog)?.takeIf { it.view != null && it.dialog?.isShowing == true }

/** Back on the lesson: the "don't give up" dialog, once it shows. */
fun ZenviZoFragment.backToDontGiveUp(): BelroVioDialog {
    requireActivity().onBackPressedDispatcher.onBackPressed()
    return waitFor("the don't give up dialog") { dontGiveUp() }
}
/** The backend stand-in's answer to GET [path], signed in with [token]. */
fun serverGet(path: String, token: String): org.json.JSONObject {
    val connection = URL(Backend.server.baseUrl() + path).openConnection() as HttpURLConnection
    connection.setRequestProperty("Authorization", "Bearer $token")
    return org.json.JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
}

/** The user as the server has it. */
fun serverUser(token: String): org.json.JSONObject = serverGet("api/v2/users/me", token).getJSONObject("data").getJSONObject("user")

/** The user's subscription expiry as the server has it (epoch seconds, 0 when unpaid). */
fun serverSubscriptionExpiry(token: String): Long = serverUser(token).getLong("subscription_expired_date")

/** Play holds [productId], bought and acknowledged before (e.g. on another device). */
fun acknowledgedPlayPurchase(productId: String, purchaseToken: String) {
    BillingClient.givePurchaseForTest(productId, purchaseToken)
    val store = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener { _, _ -> }.build()
    store.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {}
        override fun onBillingServiceDisconnected() {}
    })
    runBlocking { store.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()) }
}
