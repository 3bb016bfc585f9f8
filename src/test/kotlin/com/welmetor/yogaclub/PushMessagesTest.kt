/*
 * Robolectric tests feed push messages and token refreshes to the app's FirebaseMessagingService
 * and check what follows: the notification shown, the screen opened when it is tapped, and where a
 * new token goes. galvenorPush builds a message with a fixed title and text plus a link naming a
 * type and id. screenOpenedByPush signs in, runs the app once, delivers such a message, taps the
 * only notification and returns the class name of the screen over Home. Each tap test compares
 * that fully qualified name.
 */
package com.welmetor.yogaclub

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import push.MindboxTools

@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    @Test
    fun messageWithALessonLinkShowsItsNotification() {
        startMessagingService(galvenorPush("p1", "type: lesson, id: 3"))

        val notification = shownNotifications().single()
        assertEquals("Evening practice", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Your lesson is waiting", notification.extras.getString(Notification.EXTRA_TEXT))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // The channel named by the notification must already exist on the NotificationManager.
        assertNotNull("the notification's channel exists", manager.getNotificationChannel(notification.channelId))
    }

    @Test
    fun tappedLessonPushOpensTheLessonDetails() {
        assertEquals(
            "com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment",
            screenOpenedByPush("lesson", 3)
        )
    }

    @Test
    fun tappedChallengePushOpensTheChallengeDetails() {
        assertEquals("app.challenge3.ChallengeDetailsFragment", screenOpenedByPush("challenge", 2))
    }

    @Test
    fun tappedAsanaPushOpensTheAsanaDetails() {
        assertEquals("app.asana.details.BelreBexFragment", screenOpenedByPush("asana", 4))
    }

    @Test
    fun tappedPushSignedOutOpensTheLoginScreen() {
        // No signIn here, so tapping must land on login despite the lesson link.
        startMessagingService(galvenorPush("p2", "type: lesson, id: 3"))

        startApp(tap(shownNotifications().single())).waitForScreen<LoginFragment>()
    }

    @Test
    fun newTokenGoesToGalvenorAndToTheServer() {
        // The token arrives before any sign-in; it reaches the operations log at once, and the
        // server's device tokens only after sign-in and Home.
        startMessagingService(Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra(FirebaseMessagingService.EXTRA_TOKEN, "token-after-refresh"))

        waitFor("the token at Galvenor") { Backend.server.mindboxOperations().firstOrNull { "token-after-refresh" in it["body"]!! } }
        signIn("push.token@example.com")
        startApp().waitForScreen<HomeFragment>()
        waitFor("the token on the server") { Backend.server.deviceTokens().takeIf { "token-after-refresh" in it } }
    }

    @Test
    fun messageWithoutALinkOpensTheStart() {
        signIn("push.nolink@example.com")
        // Only id, title and message with no link, so tapping opens Home.
        startMessagingService(pushMessage(MindboxTools.DATA_PUSH_ID to "p3", MindboxTools.DATA_TITLE to "News", MindboxTools.DATA_MESSAGE to "New lessons"))

        startApp(tap(shownNotifications().single())).waitForScreen<HomeFragment>()
    }

    @Test
    fun aPushedLinkOpensOnceTheNextStartFromTheLauncherOpensHome() {
        assertEquals("app.asana.details.BelreBexFragment", screenOpenedByPush("asana", 4, "push.once@example.com"))

        val next = startApp()
        next.waitForScreen<HomeFragment>().waitForTab<app.lessons.LessonsFragment>()
        // Twenty rounds of idleFor plus a 50 ms sleep give any late navigation from the earlier
        // push about a second to happen before the check.
        repeat(20) { idleFor(50); Thread.sleep(50) }
        // The exact class is compared, so the container must hold Home itself, not the asana
        // screen the push opened before.
        assertEquals(HomeFragment::class.java, next.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass)
    }

    /** Signed in, the app run once before, a push linking the [type] [id] arrives and is tapped: the screen that opens over Home. */
    private fun screenOpenedByPush(type: String, id: Int, email: String = "push.$type@example.com"): String {
        signIn(email)
        runAppOnce()
        startMessagingService(galvenorPush("p1", "type: $type, id: $id"))
        // single fails unless delivering the message left exactly one notification.
        return screenOverHome(tap(shownNotifications().single()))
    }

    /**
     * Title and text are fixed; only the push id and the link differ between calls.
     */
    private fun galvenorPush(id: String, link: String) = pushMessage(
        MindboxTools.DATA_PUSH_ID to id,
        MindboxTools.DATA_TITLE to "Evening practice",
        MindboxTools.DATA_MESSAGE to "Your lesson is waiting",
        MindboxTools.DATA_LINK to link,
    )
}
