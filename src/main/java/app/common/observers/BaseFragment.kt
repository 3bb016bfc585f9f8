package app.common.observers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.welmetor.yogaclub.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import ui.events.ErrorMessageEvent
import ui.events.Event
import ui.events.EventQueue

/** The app's fragment base: view from a layout or a binding, back handling, click set-up and one-off events. */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {

    /** Inflates the view of a fragment that names no layout (set by its binding property). */
    var viewInflater: ((LayoutInflater, ViewGroup?) -> View)? = null

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState) ?: viewInflater?.invoke(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
        setupClickListeners()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = if (this is ViewModelHost) {
            DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)
        } else {
            super.defaultViewModelProviderFactory
        }

    /** Back pressed on this screen; by default the activity handles it. */
    open fun onBackPressed() {
        backCallback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
        backCallback.isEnabled = true
    }

    open fun setupClickListeners() {}

    /** Gives the screen its options menu; with [toolbar], makes it the action bar, with Up unless [isRootScreen]. */
    fun setupToolbar(toolbar: Toolbar? = null, isRootScreen: Boolean = true) {
        setHasOptionsMenu(true)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(toolbar ?: return)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(!isRootScreen)
    }

    fun observeEvents(events: EventQueue, handler: (Event) -> Unit) = observeEvents(this, events, handler)

    fun observeEvents(fragment: Fragment, events: EventQueue, handler: (Event) -> Unit) {
        events.observe(fragment.viewLifecycleOwner) { queue ->
            while (queue.isNotEmpty()) handler(queue.poll()!!)
        }
    }

    open fun onEvent(event: Event) {
        if (event is ErrorMessageEvent) showError(event.errorMessageResource.get(requireContext()))
    }

    /** Shows [dialog] as this screen's child (its results and follow-up dialogs stay with the screen). */
    fun showDialog(dialog: DialogFragment) {
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    fun hideKeyboard() {
        val view = activity?.currentFocus ?: view ?: return
        requireContext().getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showError(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        if (javaClass.getMethod("onRetry").declaringClass != BaseFragment::class.java) {
            Snackbar.make(requireView(), message, Snackbar.LENGTH_INDEFINITE).setAction(R.string.error_retry) { onRetry() }.show()
        }
    }

    /** Tries again what failed; a screen that can overrides it, and its errors then offer a Retry action. */
    open fun onRetry() {}
}
