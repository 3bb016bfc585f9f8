/*
 * Tests the profile's notification settings, the lesson reminders and the alarms they schedule.
 * Each test signs in, opens the notifications screen from the profile, and drives its switches and
 * reminder dialog through the helpers below. Then it checks the server's settings, the stored
 * reminder list and the alarm manager's scheduled alarms. Alarms are identified by the action of
 * their saved intent. That relies on the IntentCopyingPendingIntent shadow, which gives each alarm
 * its own copy of the intent.
 */
package com.welmetor.yogaclub

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.TimePicker
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.notification.NotificationItemData
import app.notifications.NotificationsFragment
import app.timepick.TimePickDialogFragment
import com.welmetor.yogaclub.feature.main.profile.notification.presentation.NotificationViewModel
import com.welmetor.yogaclub.feature.main.profile.notification.receiver.Receiver
import com.welmetor.yogaclub.presentation.main.HostActivity
import notification.settings.NotificationSettingsStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowPendingIntent
import java.time.Duration

/** The notification switches, the lesson reminders and their alarms, the alarm's notification. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [IntentCopyingPendingIntent::class])
class NotificationsTest {

    /**
     * A getter reads Backend.server afresh on each use instead of keeping a copy from when the
     * test was made.
     */
    private val server get() = Backend.server

    @Test
    fun aSwitchSendsTheSettingToTheServerAndTheScreenShowsItOnReturn() {
        val email = "notifications.switches@example.com"
        val activity = startApp(signedInAs = email)
        val screen = activity.openNotifications()
        // The switch is tapped only after the view model holds the server's settings, so the tap
        // acts on loaded values.
        waitFor("the server's settings") { ViewModelProvider(screen)[NotificationViewModel::class.java].userSettings.value }

        screen.switch(R.id.appNotificationsSC).tap()

        waitFor("push notifications on at the server") { server.notificationSettings(email)["push_notification"]!!.takeIf { it } }
        // Turning on push leaves the two email settings off at the server.
        assertEquals(false to false, server.notificationSettings(email).let { it["email_notification"] to it["email_promotion"] })
        activity.onBackPressedDispatcher.onBackPressed()
        // The back press returns to the profile, so this time the screen is opened from the
        // profile already shown.
        val again = activity.openNotifications(fromProfile = true)
        waitFor("the server's setting shown") { again.switch(R.id.appNotificationsSC).takeIf { it.isChecked } }
        assertFalse(again.switch(R.id.emailNotificationsSC).isChecked || again.switch(R.id.marketingEmailsSC).isChecked)
    }

    @Test
    fun remindersAreListedStoredAndScheduledChangedDeletedTurnedOffAndOnAgain() {
        val screen = startApp(signedInAs = "notifications.reminders@example.com").openNotifications()
        // Before the reminders switch is turned on, the "no notifications" block is GONE.
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.noNotificationLL).visibility)
        screen.switch(R.id.lessonRemaindersSC).tap()

        screen.addReminder(7, 30, "Mon", "Wed")
        assertEquals(listOf("07:30" to "Mon, Wed"), screen.reminders())
        // Days are stored as numbers, Monday 1 and Wednesday 3, with the reminder enabled.
        assertEquals(listOf(NotificationItemData(7, 30, listOf(1, 3), true)), storage().notificationList.list)
        // Each alarm's key joins hour, minute and day without padding: 7, 30 and Monday give
        // "7301", Wednesday "7303".
        assertEquals(setOf("7301", "7303"), screen.alarmKeys())
        val monday = screen.alarms().first { it.key() == "7301" }
        // Each day's alarm repeats weekly, seven days apart.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, monday.interval)
        // The alarm's saved intent is aimed at the app's Receiver, which handles it when it fires.
        assertEquals(Receiver::class.java.name, shadowOf(monday.operation).savedIntent.component!!.className)

        // The second reminder adds its own alarms, "2102" and "2105", without touching the first
        // reminder's alarms.
        screen.addReminder(21, 0, "Tue", "Fri")
        assertEquals(setOf("7301", "7303", "2102", "2105"), screen.alarmKeys())

        screen.clickReminder("07:30")
        screen.pick(8, 15)
        // The changed reminder moves to the end of the list, and its alarms are replaced:
        // "7301"/"7303" become "8151"/"8153".
        assertEquals(listOf("21:00" to "Tue, Fri", "08:15" to "Mon, Wed"), screen.reminders())
        assertEquals(setOf("2102", "2105", "8151", "8153"), screen.alarmKeys())

        screen.clickReminder("21:00")
        // The delete button inside the reminder dialog removes the reminder being edited.
        screen.timePick().requireView().findViewById<View>(R.id.deleteTV).tap()
        waitFor("the reminder deleted") { screen.reminders().takeIf { it == listOf("08:15" to "Mon, Wed") } }
        // The stored list and the alarms both lose the deleted 21:00 reminder.
        assertEquals(listOf(NotificationItemData(8, 15, listOf(1, 3), true)), storage().notificationList.list)
        assertEquals(setOf("8151", "8153"), screen.alarmKeys())

        // Turning the switch off cancels every alarm but keeps the stored reminders.
        screen.switch(R.id.lessonRemaindersSC).tap()
        assertEquals(emptyList<Any>(), screen.alarms())
        // The default true means this passes only if false was actually stored.
        assertFalse(storage().preferences.getBoolean(NotificationSettingsStorage.IS_REMAINDER_ON, true))

        // Turning the switch on again schedules the alarms again from the stored list.
        screen.switch(R.id.lessonRemaindersSC).tap()
        assertEquals(setOf("8151", "8153"), screen.alarmKeys())
    }

    @Test
    fun swipingAReminderDeletesOnlyThatReminder() {
        val screen = startApp(signedInAs = "notifications.swipe@example.com").openNotifications()
        screen.switch(R.id.lessonRemaindersSC).tap()
        screen.addReminder(18, 30, "Wed")
        screen.addReminder(7, 20, "Mon", "Thu", "Sat")
        screen.clickReminder("18:30")
        // Saving 18:30 again without tapping any day leaves it on Wednesday only, as the stored
        // list below shows.
        screen.pick(18, 30)

        val row = screen.requireView().findViewById<RecyclerView>(R.id.notificationRV).rows().single { it.findViewById<TextView>(R.id.timeTV)?.text == "07:20" }
        // Moving the row's pager to page 1 stands for the swipe; only the 07:20 reminder and its
        // three alarms go.
        row.findViewById<ViewPager2>(R.id.bodyVP).apply { assertTrue(isShown) }.currentItem = 1

        assertEquals(listOf(NotificationItemData(18, 30, listOf(3), true)), storage().notificationList.list)
        // 18:30 on Wednesday (day 3) gives the key "18303".
        assertEquals(setOf("18303"), screen.alarmKeys())
    }

    @Test
    fun theReminderDialogOutlivesARotationAndTheReminderIsChangedAgain() {
        signIn("notifications.rotate@example.com")
        val start = Robolectric.buildActivity(HostActivity::class.java).setup()
        val screen = start.get().openNotifications()
        screen.switch(R.id.lessonRemaindersSC).tap()
        screen.addReminder(6, 45, "Tue")
        screen.clickReminder("06:45")
        // The dialog is open when the activity is re-created.
        screen.timePick()

        start.recreate()
        val again = start.get().waitForScreen<NotificationsFragment>()
        // On the rebuilt screen the reminder is opened again and edited through a fresh dialog.
        again.clickReminder("06:45")
        again.pick(7, 0)
        assertEquals(listOf("07:00" to "Tue"), again.reminders())
    }

    @Test
    fun theReminderAlarmShowsTheNotification() {
        val screen = startApp(signedInAs = "notifications.alarm@example.com").openNotifications()
        screen.switch(R.id.lessonRemaindersSC).tap()
        screen.addReminder(9, 0, "Thu")

        // Firing the single scheduled alarm delivers its intent to the Receiver, which posts the
        // notification.
        screen.alarmManager().fireAlarm(screen.alarms().single())

        val notification = waitFor("the reminder's notification") { shownNotifications().singleOrNull() }
        assertEquals("Alarm!" to "Your AlarmManager is working.",
            notification.extras.getString("android.title") to notification.extras.getString("android.text"))
    }

    // ---- helpers ----

    private fun startApp(signedInAs: String) = signIn(signedInAs).let { startApp() }

    /** Home -> profile -> "Notifications" (or, [fromProfile], the profile shown -> "Notifications"). */
    private fun HostActivity.openNotifications(fromProfile: Boolean = false): NotificationsFragment {
        (if (fromProfile) waitForScreen() else openProfile()).clickText("Notifications")
        // The return type makes waitForScreen wait for a NotificationsFragment.
        return waitForScreen()
    }

    private fun NotificationsFragment.switch(id: Int): CompoundButton = requireView().findViewById(id)

    /** The reminder dialog the screen shows. */
    private fun NotificationsFragment.timePick(): TimePickDialogFragment = waitFor("the reminder dialog") {
        // Only a dialog that is showing and has its view counts, so a dismissed or half-built
        // dialog is skipped.
        childFragmentManager.fragments.filterIsInstance<TimePickDialogFragment>().firstOrNull { it.dialog?.isShowing == true && it.view != null }
    }

    /** "Add a reminder" (past its double-tap guard) -> [hour]:[minute] on [days] -> Save. */
    private fun NotificationsFragment.addReminder(hour: Int, minute: Int, vararg days: String) {
        // Moves the main looper's clock one second so the add button's double-tap guard lets this
        // tap through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        requireView().findViewById<View>(R.id.addNotificationTV).tap()
        pick(hour, minute, *days)
    }

    /** In the reminder dialog: the time, a tap on each of [days], Save; waits for the list to show it. */
    private fun NotificationsFragment.pick(hour: Int, minute: Int, vararg days: String) {
        val dialog = timePick().requireView()
        // Sets the picker's hour and minute directly instead of driving its wheels.
        dialog.findViewById<TimePicker>(R.id.timePicker).apply { this.hour = hour; this.minute = minute }
        val dayList = dialog.findViewById<RecyclerView>(R.id.daysRV)
        // Each listed day is tapped once, after its row has appeared; passing no days keeps the
        // dialog's current days.
        for (day in days) waitFor(day) { dayList.rows().firstOrNull { it.findViewById<TextView>(R.id.dayTV).text == day } }.tap()
        dialog.findViewById<View>(R.id.btnSave).tap()
        // Pads to two digits as the list shows: 7 and 30 give "07:30".
        val time = "%02d:%02d".format(hour, minute)
        // Returns only when a row with that time is listed, so callers can read the list right
        // away.
        waitFor("the reminder at $time listed") { reminders().firstOrNull { it.first == time } }
    }

    /** The reminders listed: time and days. */
    private fun NotificationsFragment.reminders() = requireView().findViewById<RecyclerView>(R.id.notificationRV).rows().mapNotNull { row ->
        row.findViewById<TextView>(R.id.timeTV)?.let { it.text.toString() to row.findViewById<TextView>(R.id.daysTV).text.toString() }
    }

    /**
     * Waits for the row whose time matches and taps the time's parent, which opens that reminder's
     * dialog.
     */
    private fun NotificationsFragment.clickReminder(time: String) =
        waitFor("the reminder at $time") {
            requireView().findViewById<RecyclerView>(R.id.notificationRV).rows()
                .firstNotNullOfOrNull { row -> row.findViewById<View>(R.id.timeTV)?.takeIf { (it as TextView).text == time } }
        }.let { (it.parent as View).tap() }

    /**
     * Only rows the RecyclerView has laid out as children are returned.
     */
    private fun RecyclerView.rows() = (0 until childCount).map(::getChildAt)

    /**
     * A new storage object on each call reads what the app last saved.
     */
    private fun storage() = NotificationSettingsStorage(RuntimeEnvironment.getApplication())

    private fun NotificationsFragment.alarmManager() = shadowOf(requireContext().getSystemService(AlarmManager::class.java))

    private fun NotificationsFragment.alarms() = alarmManager().scheduledAlarms

    /**
     * A set, so the checks ignore the order in which alarms were scheduled.
     */
    private fun NotificationsFragment.alarmKeys() = alarms().map { it.key() }.toSet()

    /** An alarm's hour, minutes and day as its intent's action names them. */
    private fun org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm.key() =
        shadowOf(operation).savedIntent.action!!.removePrefix("MyBroadcastReceiverAction")
}

/**
 * Android keeps a copy of the intent a broadcast PendingIntent is made from; Robolectric keeps the intent itself. The
 * reminders reuse one intent for each day's alarm (changing its action), so the tests' host makes the copy as Android does.
 */
@Implements(PendingIntent::class)
class IntentCopyingPendingIntent : ShadowPendingIntent() {
    companion object {
        /**
         * Calls ShadowPendingIntent's own private getBroadcast by reflection with Intent(intent),
         * a copy, so a later change to the caller's intent does not reach alarms already made.
         */
        @JvmStatic
        @Implementation
        fun getBroadcast(context: Context, requestCode: Int, intent: Intent, flags: Int): Any =
            ShadowPendingIntent::class.java.getDeclaredMethod("getBroadcast", Context::class.java, Int::class.java, Intent::class.java, Int::class.java)
                .apply { isAccessible = true }.invoke(null, context, requestCode, Intent(intent), flags)
    }
}
