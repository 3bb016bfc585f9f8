/*
 * Shows a dialog where the user picks a time and weekdays for a reminder, either creating one or
 * editing initialReminder. The day rows are built Monday to Sunday, checked from the reminder's
 * 1-based days, and kept in the adapter, whose checked flags are read back on save. Save builds a
 * new NotificationItemData from the picker and the checked days and hands it to onConfirm with the
 * original reminder, which is null when creating. Delete hands the original reminder to onDelete,
 * and both actions then dismiss the dialog.
 */
package app.timepick

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.notification.DayItemData
import app.notification.NotificationItemData
import app.time.FirstDayOfWeekProvider
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener
import com.welmetor.yogaclub.R
import app.ui.binding.TimePickDialogBinding as FragmentTimePickDialogBinding
import ui.notifications.DayAdapter

class TimePickDialogFragment(
    val onConfirm: ((notification: NotificationItemData, oldData: NotificationItemData?) -> Unit) = { _, _ -> },
    val initialReminder: NotificationItemData? = null,
    val onDelete: ((notification: NotificationItemData) -> Unit) = {},
): DialogFragment(
    R.layout.fragment_time_pick_dialog,
) {

    private val binding: FragmentTimePickDialogBinding by FragmentViewBindingProperty(this, FragmentTimePickDialogBinding::class)

    // Holds the seven day rows; their isChecked flags are the only record of the chosen days until
    // Save is pressed.
    private val dayAdapter = DayAdapter()

    companion object {

        // Creates the dialog for adding a reminder: initialReminder is null, so the title reads as
        // adding and the delete control is hidden.
        fun newInstance(
            onConfirm: ((notification: NotificationItemData, oldData: NotificationItemData?) -> Unit),
            onDelete: ((notification: NotificationItemData) -> Unit),
        ): TimePickDialogFragment {
            return TimePickDialogFragment(
                onConfirm = onConfirm,
                onDelete = onDelete,
                initialReminder = null,
            )
        }

        /** The dialog for changing [initialReminder] (or deleting it). */
        fun newInstance(
            onConfirm: ((notification: NotificationItemData, oldData: NotificationItemData?) -> Unit),
            initialReminder: NotificationItemData?,
            onDelete: ((notification: NotificationItemData) -> Unit),
        ) = TimePickDialogFragment(onConfirm, initialReminder, onDelete)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Android re-creates the dialog (after a rotation) without its reminder and callbacks: it closes, and the
        // reminders list opens it again
        if (savedInstanceState != null) return dismiss()
        // Position 0 is Monday and position 6 is Sunday, matching day numbers where 1 is Monday.
        val initialList = listOf(
            DayItemData(getString(R.string.mon)),
            DayItemData(getString(R.string.tue)),
            DayItemData(getString(R.string.wed)),
            DayItemData(getString(R.string.thu)),
            DayItemData(getString(R.string.fri)),
            DayItemData(getString(R.string.sat)),
            DayItemData(getString(R.string.sun)),
        )
        // Each stored day d checks row d-1, so day 1 checks Monday and day 7 checks Sunday; a
        // value outside 1..7 throws an index error.
        initialReminder?.days?.forEach { index ->
            initialList[index-1].isChecked = true
        }
        dayAdapter.items.addAll(initialList)
        dayAdapter.notifyDataSetChanged()
        binding.apply {
            if (initialReminder != null) {
                timePicker.hour = initialReminder.hour
                timePicker.minute = initialReminder.minutes
            }
            if (initialReminder != null) {
                titleText.text = getString(R.string.edit_reminder)
                deleteTV.visibility = View.VISIBLE
            } else {
                titleText.text = getString(R.string.add_a_reminder)
                deleteTV.visibility = View.GONE
            }
            daysList.adapter = dayAdapter
            // The picker shows 24-hour time, and hour and minute are read back from it unchanged
            // on save.
            timePicker.setIs24HourView(true)
            btnSave.setDebouncedClickListener(500L) {
                // 0 is mapped to 7 (Sunday)
                val startDayOfWeek =
                    FirstDayOfWeekProvider().locale()
                        .firstDayOfWeek().let {
                            if (it == 0) {
                                7
                            } else {
                                it
                            }
                        }
                // Days are 1-based, Monday first
                val days = dayAdapter.items.mapIndexedNotNull { index, data ->
                    if (data.isChecked) index+1
                    else null
                }.let {
                    // A single checked day equal to startDayOfWeek - 1 is saved as an empty list;
                    // for example, if the provider gives 0, startDayOfWeek is 7, so checking only
                    // Saturday (day 6) saves no days. Any other selection, including none, is kept
                    // as it is.
                    if (it.size == 1 && it[0] == startDayOfWeek - 1) {
                        arrayListOf()
                    } else {
                        it
                    }
                }
                // The second argument is the reminder being edited, or null for a new one, so the
                // caller can tell adding apart from replacing.
                onConfirm.invoke(
                    NotificationItemData(
                        hour = timePicker.hour,
                        minutes = timePicker.minute,
                        days = days,
                        true,
                    ), initialReminder
                )
                dismiss()
            }
            deleteTV.setDebouncedClickListener(500L) {
                // Only an existing reminder can be deleted; without one the tap does nothing and
                // the dialog stays open.
                initialReminder?.let { notification ->
                    onDelete.invoke(notification)
                    dismiss()
                }
            }
        }
    }
}
