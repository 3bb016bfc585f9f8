package ixlafen

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.injection.BaseApplication
import app.injection.ixlaFenViewModelFactory
import com.welmetor.yogaclub.R
import ui.events.ErrorMessageEvent
import ui.events.Event
import ui.events.EventQueue

/**
 * The asana info dialog's base (missing from the first commit): a dialog of the info layout, handed its
 * ViewModel factory as Hilt's field injection did, with the app's one-off events.
 */
abstract class BaseFragment : DialogFragment(R.layout.dialog_fragment_asana_info) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as IxlaFenDialogFragment).ixlaFenVmFactory =
            (context.applicationContext as BaseApplication).component.ixlaFenViewModelFactory()
    }

    fun observe(events: EventQueue, handler: (Event) -> Unit) {
        events.observe(viewLifecycleOwner) { queue ->
            while (queue.isNotEmpty()) handler(queue.poll()!!)
        }
    }

    open fun onEvent(event: Event) {
        if (event is ErrorMessageEvent) {
            android.widget.Toast.makeText(requireContext(), event.errorMessageResource.get(requireContext()), android.widget.Toast.LENGTH_LONG).show()
        }
    }
}
