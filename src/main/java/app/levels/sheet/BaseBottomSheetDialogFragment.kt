package app.levels.sheet

import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import ui.events.ErrorMessageEvent
import ui.events.Event

/** A bottom sheet whose ViewModels come from the app's component; it shows the errors it is handed. */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)

    fun handleEvent(event: Event) {
        if (event is ErrorMessageEvent) {
            Toast.makeText(requireContext(), event.errorMessageResource.get(requireContext()), Toast.LENGTH_LONG).show()
        }
    }
}
