/*
 * Bottom sheet with three buttons. The e-mail and push buttons each send a settings request that
 * switches just that one setting on, then close the sheet; skip only closes it. All three
 * listeners are set through setDebouncedClickListener with a 500 ms interval.
 */
package notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.NotificationBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmetor.yogaclub.feature.main.profile.notification.data.NotificationsUserSettingsForSend
import com.welmetor.yogaclub.feature.main.profile.notification.presentation.NotificationViewModel
import utils.FragmentViewBindingProperty
import utils.setDebouncedClickListener

/** Home's offer to turn on e-mail or push notifications. */
class NotificationDialog : BottomSheetDialogFragment() {

    // Home's own ViewModel, so that Android can re-create the dialog (after a rotation) with no arguments
    private val viewModel by viewModels<NotificationViewModel>(ownerProducer = { requireParentFragment() })

    private val binding by FragmentViewBindingProperty(this, NotificationBottomSheetBinding::class)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NotificationBottomSheetBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSendByEmail.setDebouncedClickListener({ turnOn(EMAIL_NOTIFICATION) }, 500L)
        binding.btnSendPush.setDebouncedClickListener({ turnOn(PUSH_NOTIFICATION) }, 500L)
        binding.btnSkip.setDebouncedClickListener(::dismiss, 500L)
    }

    private fun turnOn(setting: String) {
        // The map holds only the tapped key, set to "t". The request is sent before dismiss, and
        // the ViewModel belongs to the parent fragment, so it stays after this sheet closes.
        viewModel.sendNotificationUserSettings(NotificationsUserSettingsForSend(mapOf(setting to "t")))
        dismiss()
    }

    private companion object {
        const val EMAIL_NOTIFICATION = "email_notification"
        const val PUSH_NOTIFICATION = "push_notification"
    }
}
