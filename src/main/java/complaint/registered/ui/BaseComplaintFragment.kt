package complaint.registered.ui

import app.common.observers.BaseFragment
import app.common.observers.BaseViewModel
import app.common.observers.ViewModelHost
import ui.events.Event
import utils.FragmentViewBindingProperty

/** A complaint form's base: its view binding, its ViewModel (made by the app's component) and its listeners. */
abstract class BaseComplaintFragment<B : Any, VM : BaseViewModel<*>, E : Event> : BaseFragment(), ViewModelHost {

    abstract val bindingDelegate: FragmentViewBindingProperty<B>

    abstract val binding: B

    abstract val viewModel: VM

    abstract fun setupListeners()

    override fun setupClickListeners() = setupListeners()
}
