/*
 * A bottom-sheet dialog base that inflates a layout for its content and drains an event queue,
 * showing error events as toasts.
 */
package app.common.observers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.events.ErrorMessageEvent
import ui.events.Event
import ui.events.EventQueue

/** The app's dialog base: a bottom sheet showing [contentLayoutId], with its ViewModel's one-off events. */
abstract class BaseDialogFragment(@LayoutRes private val contentLayoutId: Int) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(contentLayoutId, container, false)

    /**
     * Observed with viewLifecycleOwner, so call this only once the view exists; each update
     * handles every queued event in order until the queue is empty.
     */
    fun observe(events: EventQueue, handler: (Event) -> Unit) {
        events.observe(viewLifecycleOwner) { queue ->
            while (queue.isNotEmpty()) handler(queue.poll()!!)
        }
    }

    /**
     * By default only error events show anything.
     */
    open fun onEvent(event: Event) {
        if (event is ErrorMessageEvent) {
            Toast.makeText(requireContext(), event.errorMessageResource.get(requireContext()), Toast.LENGTH_LONG).show()
        }
    }
}
