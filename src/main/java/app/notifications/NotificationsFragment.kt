/*
 * Manages two kinds of notification settings. Three server-side switches are filled from the view
 * model's userSettings and sent back as a "t"/"f" map on every change. Lesson reminders are kept
 * in NotificationSettingsStorage and fired through AlarmManager. Every reminder edit goes through
 * addRemainder or deleteRemainder, which rewrite the stored list, cancel and reschedule alarms,
 * and redraw the recycler. Alarms are identified only by an intent action built from hour, minutes
 * and a day number, so scheduleRemainder and cancelAlarm must build identical strings.
 */
package app.notifications

import ui.notifications.NotificationAdapter
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseFragment
import app.common.observers.ViewModelHost
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.profile.notification.data.NotificationsUserSettingsForSend
import com.welmetor.yogaclub.feature.main.profile.notification.data.networck.responce.NotificationsUserSettings
import com.welmetor.yogaclub.feature.main.profile.notification.presentation.NotificationViewModel
import com.welmetor.yogaclub.feature.main.profile.notification.receiver.Receiver
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentNotificationsBinding
import datetime.CurrentDateTime
import app.ui.view.gone
import utils.setDebouncedClickListener
import utils.FragmentViewBindingProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.notification.NotificationItemData
import app.notification.NotificationsList
import notification.settings.NotificationSettingsStorage
import app.timepick.TimePickDialogFragment as TimePickFragment
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class NotificationsFragment : BaseFragment(R.layout.fragment_notifications), ViewModelHost {

    private val binding by FragmentViewBindingProperty(this, FragmentNotificationsBinding::class)
    private val viewModel by viewModels<NotificationViewModel>()
    private lateinit var notificationSettings: NotificationSettingsStorage
    /**
     * Parent of every settings upload. coroutineScope has no dispatcher of its own, so each launch
     * names Dispatchers.Main.
     */
    private val job = Job()
    private var coroutineScope = CoroutineScope(job)
    /**
     * Holds the latest upload, so a newer switch change can cancel one still in progress.
     */
    private var syncJob: Job? = null

    override fun setupClickListeners() {
        with(binding) {
            // The icon and the label open the same dialog. The 500 ms debounce keeps a double tap
            // from stacking two dialogs.
            addNotificationIV.setDebouncedClickListener(500L) {
                showAddNotificationScreen()
            }
            addNotificationTV.setDebouncedClickListener(500L) {
                showAddNotificationScreen()
            }
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        viewModel.navigator.back()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Only starts the load. The result arrives through the userSettings observer below.
            viewModelScope.launch {
                loadNotificationUserSettings()
            }
        }

        viewModel.userSettings.observe(viewLifecycleOwner) { notificationsUserSettings: NotificationsUserSettings? ->
            with(binding) {
                // The observer expects a non-null value, and a null emission throws here.
                appNotificationsSwitch.isChecked = notificationsUserSettings!!.pushNotification
                emailNotificationsSwitch.isChecked = notificationsUserSettings.emailNotification
                marketingEmailsSwitch.isChecked = notificationsUserSettings.emailPromotion

                // On the first emission no listener is attached yet, so restoring the three values
                // above does not trigger an upload.
                appNotificationsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                    sendUSerNotificationSettings()
                }

                emailNotificationsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                    sendUSerNotificationSettings()
                }

                marketingEmailsSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                    sendUSerNotificationSettings()
                }
            }
        }

        // Must run before the adapter callbacks or the reminders switch touch
        // notificationSettings, because it is lateinit.
        notificationSettings = NotificationSettingsStorage(requireContext())

        with(binding) {
            // A row click passes the item to the time picker as the previous value, so saving
            // replaces that reminder through addRemainder rather than adding a copy.
            notificationsRecycler.adapter = NotificationAdapter(this@NotificationsFragment,
                onDelete = ::deleteRemainder,
                onChangeChecked = ::setIsCheckedRemainder,
                onClick = { notificationItemData ->
                    showDialog(TimePickFragment.newInstance(::addRemainder, notificationItemData, ::deleteRemainder))
                }
            )
            // Restores the master switch, which is off when nothing was saved. This happens before
            // its listener is attached, so restoring does not reschedule anything.
            lessonRemindersSwitch.isChecked = notificationSettings.preferences.getBoolean("IS_REMAINDER_ON", false)
            if (lessonRemindersSwitch.isChecked) {
                refreshListVisibility()
            } else {
                hideContent()
            }
            lessonRemindersSwitch.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                notificationSettings.savePreferenceForIsRemainderOn(isChecked)
                // Turning reminders on reschedules every stored item. scheduleRemainder itself
                // skips items whose isChecked is false.
                if (isChecked) {
                    for (remainder in notificationSettings.notificationList.list) {
                        scheduleRemainder(remainder)
                    }
                    refreshListVisibility()
                } else {
                    hideContent()
                    val notificationList = notificationSettings.notificationList.list
                    for (remainder in notificationList) {
                        cancelAlarm(remainder)
                    }
                }
            }
        }
    }

    private fun showAddNotificationScreen() {
        showDialog(TimePickFragment.newInstance(::addRemainder, ::deleteRemainder))
    }

    /**
     * Serves both add and edit. For a new reminder previous is null, so remove finds nothing and
     * cancelAlarm(null) does nothing. The old alarm is cancelled before the new one is scheduled,
     * so an edit that keeps the same hour, minutes and day still ends with a live alarm.
     */
    fun addRemainder(notificationItemData: NotificationItemData, previousNotificationItemData: NotificationItemData?) {
        val notificationList = notificationSettings.notificationList.list

        val mutableList = notificationList.toMutableList()
        mutableList.remove(previousNotificationItemData)
        mutableList.add(notificationItemData)

        notificationSettings.saveNotificationList(NotificationsList(mutableList))
        cancelAlarm(previousNotificationItemData)
        scheduleRemainder(notificationItemData)
        refreshListVisibility()
    }

    /**
     * Copies hour, minutes and days with the new flag and replaces the old item. Unchecking
     * therefore cancels its alarms, and the following scheduleRemainder does nothing.
     */
    fun setIsCheckedRemainder(previousNotificationItemData: NotificationItemData, newCheckboxState: Boolean) {
        val newNotificationItemData = NotificationItemData(previousNotificationItemData.hour,
            previousNotificationItemData.minutes, previousNotificationItemData.days, newCheckboxState)
        addRemainder(newNotificationItemData, previousNotificationItemData)
    }

    /**
     * Removes the first stored item equal to the argument, then cancels every alarm derived from
     * it.
     */
    private fun deleteRemainder(notificationItemData: NotificationItemData) {
        val notificationList = notificationSettings.notificationList.list

        val mutableList  = notificationList.toMutableList()
        mutableList.remove(notificationItemData)

        notificationSettings.saveNotificationList(NotificationsList(mutableList))
        cancelAlarm(notificationItemData)

        refreshListVisibility()
    }

    /**
     * Request code 0 is shared by every reminder, so the action string alone tells alarms apart.
     * For example, hour 7, minutes 30 and day 2 give "MyBroadcastReceiverAction7302".
     */
    private fun scheduleRemainder(notificationItemData: NotificationItemData) {
        if (notificationItemData.isChecked) {
            val mAlarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val broadcastIntent = Intent(context, Receiver::class.java)
            val days = notificationItemData.days
            if (days.isNotEmpty()) {
                for (dayOfWeek in days) {
                    broadcastIntent.action = "MyBroadcastReceiverAction" + notificationItemData.hour + notificationItemData.minutes + dayOfWeek
                    // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with the same action,
                    // so rescheduling never reuses a stale one.
                    val broadcast = PendingIntent.getBroadcast(context, 0, broadcastIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
                    val calendar = Calendar.getInstance(Locale.getDefault())
                    calendar.timeInMillis = System.currentTimeMillis()
                    calendar[Calendar.HOUR_OF_DAY] = notificationItemData.hour
                    calendar[Calendar.MINUTE] = notificationItemData.minutes
                    calendar[Calendar.SECOND] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    // Stored days are one below Calendar constants. Stored 1 becomes
                    // Calendar.MONDAY (2), and stored 0 becomes SUNDAY (1). The action above still
                    // uses the raw stored value.
                    calendar[Calendar.DAY_OF_WEEK] = dayOfWeek + 1
                    // Setting DAY_OF_WEEK stays within the current week, which can already be
                    // past. For example, a Monday reminder created on a Wednesday moves 7 days
                    // ahead to next Monday.
                    if (calendar.timeInMillis < System.currentTimeMillis()) {
                        calendar.add(Calendar.DAY_OF_YEAR, 7)
                    }
                    // Repeats weekly. Being inexact, the system may shift the exact delivery time.
                    mAlarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis,
                        AlarmManager.INTERVAL_DAY * 7, broadcast)
                }
            } else {
                // No repeat days: the alarm is keyed to the day after the current one
                var currentDay = CurrentDateTime().dayOfWeek().value()
                // A day value of 0 is treated as 7, then incremented. So 0 becomes 8, and 3
                // becomes 4.
                if (currentDay == 0) {
                    currentDay = 7
                }
                currentDay++

                broadcastIntent.action = "MyBroadcastReceiverAction" +
                        notificationItemData.hour + notificationItemData.minutes + currentDay
                val broadcast = PendingIntent.getBroadcast(context, 0, broadcastIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
                val calendar = Calendar.getInstance(Locale.getDefault())
                calendar.timeInMillis = System.currentTimeMillis()
                calendar[Calendar.HOUR_OF_DAY] = notificationItemData.hour
                calendar[Calendar.MINUTE] = notificationItemData.minutes
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                // Unlike the repeating branch, this value is used directly as the Calendar day,
                // with no +1.
                calendar[Calendar.DAY_OF_WEEK] = currentDay
                val calendarScheduleTime = calendar.timeInMillis
                val calendarCurrentTime = System.currentTimeMillis()
                if (calendarScheduleTime < calendarCurrentTime) {
                    calendar.add(Calendar.DAY_OF_YEAR, 7)
                }
                // Fires once and is not repeated.
                mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, broadcast)
            }
        }
    }

    /**
     * The cast depends on onViewCreated having set the adapter first. When the list is empty, the
     * adapter's items are left unchanged and only the placeholder is shown.
     */
    private fun refreshListVisibility() {
        val notificationList = notificationSettings.notificationList.list
        with(binding) {
            val notificationAdapter = notificationsRecycler.adapter as NotificationAdapter
            if (notificationList.isEmpty()) {
                noNotificationLL.visibility = View.VISIBLE
                notificationsListLL.visibility = View.GONE
                remaindersMarginV.visibility = View.GONE
                topRemaindersDivider.visibility = View.VISIBLE
                bottomRemaindersDivivder.visibility = View.VISIBLE
            } else {
                notificationAdapter.items.clear()
                notificationAdapter.notifyDataSetChanged()

                notificationAdapter.items.addAll(notificationList)
                notificationAdapter.notifyDataSetChanged()

                noNotificationLL.visibility = View.GONE
                notificationsListLL.visibility = View.VISIBLE
                // INVISIBLE keeps the margin view's space while the list is shown. GONE, used in
                // the empty branch, removes it.
                remaindersMarginV.visibility = View.INVISIBLE
                topRemaindersDivider.visibility = View.VISIBLE
                bottomRemaindersDivivder.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Used when reminders are switched off. It hides the list and the placeholder together, so
     * neither state is shown.
     */
    private fun hideContent() {
        with(binding) {
            notificationsListLL.gone()
            remaindersMarginV.gone()
            noNotificationLL.gone()
            topRemaindersDivider.gone()
            bottomRemaindersDivivder.gone()
        }
    }

    /**
     * Must rebuild exactly the actions scheduleRemainder used. A null argument, as passed by
     * addRemainder for a new reminder, cancels nothing.
     */
    private fun cancelAlarm(notificationItemData: NotificationItemData?) {
        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, Receiver::class.java)
        if (notificationItemData != null) {
            val days = notificationItemData.days
            if (days.isNotEmpty()) {
                // Uses the raw stored day, matching the action built in the repeating branch of
                // scheduleRemainder.
                for (dayOfWeek in days) {
                    intent.action = "MyBroadcastReceiverAction" + notificationItemData.hour +
                            notificationItemData.minutes + dayOfWeek
                    alarmManager.cancel(PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT))
                }
            } else {
                // The alarm was keyed to the day after the one it was scheduled on, which may not be today
                for (currentDay in 2..8) {
                    // Covers suffixes 2 through 8, which is every value the one-shot branch
                    // produces for a day value from 1 to 7 or 0. For example, 1 gives 2, and both
                    // 7 and 0 give 8.
                    intent.action = "MyBroadcastReceiverAction" + notificationItemData.hour +
                            notificationItemData.minutes + currentDay
                    alarmManager.cancel(PendingIntent.getBroadcast(context, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT))
                }
            }
        }
    }

    /**
     * The switch states are read when the coroutine runs, so an upload always reflects the
     * switches at that moment. For example, marketing off with email and push on sends
     * email_promotion "f", email_notification "t" and push_notification "t".
     */
    fun sendUSerNotificationSettings() {
        with(binding) {
            // Cancels an upload still in progress, so rapid toggling does not leave several sends
            // running.
            syncJob?.cancel()

            syncJob = coroutineScope.launch(Dispatchers.Main) {

                viewModel.sendNotificationUserSettings(
                    NotificationsUserSettingsForSend(
                        mapOf(
                            "email_promotion" to (if (marketingEmailsSwitch.isChecked)  "t" else "f"),
                            "email_notification" to (if (emailNotificationsSwitch.isChecked) "t" else "f"),
                            "push_notification" to (if (appNotificationsSwitch.isChecked) "t" else "f"),
                        )
                    )
                )
            }
        }
    }

    companion object
}
