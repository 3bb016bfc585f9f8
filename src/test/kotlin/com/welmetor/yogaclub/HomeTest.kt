/*
 * Checks the home screen after a signed-in start. The bottom navigation opens on Lessons and holds
 * four tabs. The device's Firebase messaging token reaches the server. Tapping the child
 * NotificationDialog's send button turns push_notification on in the server's settings and leaves
 * no such dialog added.
 */
package com.welmetor.yogaclub

import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Test
    fun signedInStartOpensHomeAndRegistersTheDevice() {
        signIn("home.start@example.com")

        val home = startApp().waitForScreen<HomeFragment>()

        val tabs = home.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(R.id.lessons, tabs.selectedItemId)
        assertEquals(listOf("Lessons", "Meditations", "Asanas", "Challenges"), (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
        // The token task's result is read at once and then looked for among the server's device
        // tokens. The lookup is polled because the registration runs after Home opens.
        val token = com.google.firebase.messaging.FirebaseMessaging.getInstance().token.result
        waitFor("the device token on the server") { Backend.server.deviceTokens().takeIf { token in it } }
    }

    @Test
    fun notificationsOfferTurnsPushOnOnTheServer() {
        signIn("home.push@example.com")
        val home = startApp().waitForScreen<HomeFragment>()

        val dialog = waitFor("the notifications offer") {
            home.childFragmentManager.fragments.firstOrNull { it is notification.NotificationDialog }?.view
        }
        dialog.findViewById<TextView>(R.id.btn_send_push).tap()

        waitFor("push notifications on") { Backend.server.notificationSettings("home.push@example.com")["push_notification"]?.takeIf { it } }
        assertTrue(home.childFragmentManager.fragments.none { it is notification.NotificationDialog && it.isAdded })
    }
}
