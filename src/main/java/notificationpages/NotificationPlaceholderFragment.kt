package notificationpages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.ItemDeleteNotificationBinding

/** A reminder row's second page, shown as the row is swiped away to delete the reminder. */
class NotificationPlaceholderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ItemDeleteNotificationBinding.inflate(inflater, container, false).root
}
