package volumesettings

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.common.observers.BaseDialogFragment
import com.welmetor.yogaclub.R
import ui.events.Event
import ui.events.EventQueue
import utils.setDebouncedClickListener
import viewmodels.HiltViewModelUtils

/**
 * The volume dialog's base (missing from the first commit): a dialog of the volume layout whose ViewModel comes from
 * the app's ViewModels (Hilt's entry point), with its one-off events.
 */
abstract class BaseEventFragment : BaseDialogFragment(R.layout.dialog_fragment_volume_settings) {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelUtils.getViewModelFactory(this)

    fun observeEvents(events: EventQueue, handler: (Event) -> Unit) = observe(events, handler)

    fun closeDialog() = dismiss()

    fun View.onSafeClick(action: () -> Unit, delayMillis: Long) = setDebouncedClickListener(action, delayMillis)
}
