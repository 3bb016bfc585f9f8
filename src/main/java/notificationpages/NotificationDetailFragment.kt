package notificationpages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.notification.NotificationItemData
import app.ui.binding.ItemNotificationBinding
import com.welmetor.yogaclub.R

/**
 * A reminder row's first page: its time, its days and its switch; a tap on it opens the reminder to change. Android
 * re-creates a page (after a rotation) without its reminder: the list makes its rows' pages again, and that one is not shown.
 */
class NotificationDetailFragment(
    private val item: NotificationItemData = NotificationItemData(0, 0, emptyList(), false),
    private val onChangeChecked: (Boolean) -> Unit = {},
    private val onClick: () -> Unit = {},
) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ItemNotificationBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ItemNotificationBinding.bind(view)
        binding.timeText.text = getString(R.string.reminder_time, item.hour, item.minutes)
        binding.daysText.text = item.days.joinToString(", ") { getString(DAY_NAMES[it - 1]) }
        binding.reminderSwitch.isChecked = item.isChecked
        binding.reminderSwitch.setOnCheckedChangeListener { _, isChecked -> onChangeChecked(isChecked) }
        binding.container.setOnClickListener { onClick() }
    }

    private companion object {
        /** The reminders' days are 1 (Monday) to 7 (Sunday). */
        val DAY_NAMES = listOf(R.string.mon, R.string.tue, R.string.wed, R.string.thu, R.string.fri, R.string.sat, R.string.sun)
    }
}
